/*
 * Reads province data from JSON files in the app assets and parses each file into a list of
 * ProvinceModel. On a read failure the error is logged and null is returned, so callers must check
 * for null.
 */
package com.melrimex.en.countdown;

import com.melrimex.en.model.ProvinceModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.io.AssetReader;
import org.torbevo.io.StreamUtils;

public class AreaLoader {
    public static List<ProvinceModel> loadProvinces() {
        try {
            InputStream is = AssetReader.open("area/province.json");
            String json = StreamUtils.readString(is);
            List<ProvinceModel> list = JsonUtils.parseList(json, ProvinceModel.class);
            return list;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The argument is placed inside the asset name, so "x" reads area/province_x.json.
     */
    public static List<ProvinceModel> loadProvincesByRegion(String province) {
        try {
            InputStream is = AssetReader.open("area/province_"+province+".json");
            String json = StreamUtils.readString(is);
            List<ProvinceModel> list = JsonUtils.parseList(json, ProvinceModel.class);
            return list;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
