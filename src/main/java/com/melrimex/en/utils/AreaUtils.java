/*
 * Loads the bundled region lists from JSON assets in three levels: provinces, then the cities of
 * one province, then the sections of one city. Each file is named by the code picked at the level
 * above. A read failure is printed and gives null rather than an empty list, so callers must check
 * for null.
 */
package com.melrimex.en.utils;

import com.melrimex.en.model.ProvinceModel;

import java.io.IOException;
import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.io.AssetReader;
import org.torbevo.io.StreamUtils;

public class AreaUtils {

    public static List<ProvinceModel> getProvinces() {
        try {
            String r = StreamUtils.readString(AssetReader.open("area/province.json"));
            return JsonUtils.parseList(r, ProvinceModel.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<ProvinceModel> getCities(String provinceCode) {
        try {
            // The province code selects the file; code 11, for example, reads
            // area/province_11.json.
            String r = StreamUtils.readString(AssetReader.open("area/province_" + provinceCode + ".json"));
            return JsonUtils.parseList(r, ProvinceModel.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<ProvinceModel> getSections(String cityCode) {
        try {
            String r = StreamUtils.readString(AssetReader.open("area/city_" + cityCode + ".json"));
            return JsonUtils.parseList(r, ProvinceModel.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
