/*
 * Checks that province and city lists are read from the bundled assets, that every city of the
 * first province points back to that province's code, and that an unknown city code gives null
 * rather than an empty list.
 */
package com.melrimex.en.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.melrimex.en.model.ProvinceModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The area lists read from the app's assets (area/province.json, area/province_<code>.json). */
@RunWith(RobolectricTestRunner.class)
public class AreaUtilsTest {

    @Test
    public void readsProvincesAndTheCitiesOfOne_missingFileGivesNull() {
        List<ProvinceModel> provinces = AreaUtils.getProvinces();
        assertFalse(provinces.isEmpty());
        String code = provinces.get(0).getCode();
        List<ProvinceModel> cities = AreaUtils.getCities(code);
        assertFalse(cities.isEmpty());
        for (ProvinceModel city : cities) {
            assertEquals(code, city.getParentCode());
        }
        // Null, not an empty list, is what callers get for a code with no file.
        assertNull(AreaUtils.getSections("no-such-city"));
    }
}
