/*
 * String-keyed HashMap with a chainable set and a getString that falls back to a default.
 */
package org.torbevo;

import java.util.HashMap;

/**
 * 一个键-值结构表的封装
 */
public class AssocArray extends HashMap<String, Object> {
    public static AssocArray create() {
        return new AssocArray();
    }


    /**
     * A missing key and a null value both return defaultValue; any other value goes through
     * toString, so an Integer 5 gives 5.
     */
    public String getString(String key, String defaultValue) {
        Object obj = get(key);
        if (obj == null) return defaultValue;
        return obj.toString();
    }

    public AssocArray set(String key, Object value) {
        put(key, value);
        return this;
    }
}
