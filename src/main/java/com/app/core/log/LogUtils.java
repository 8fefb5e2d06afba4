/*
 * Holds static helpers. levelName maps android.util.Log priority constants to upper-case names,
 * with UNKNOWN for any other number. isEmpty treats null as empty. isEqual compares two character
 * sequences by content.
 */
package com.app.core.log;

import android.util.Log;

final class LogUtils {

    static String levelName(int level){
        switch (level){
            case Log.ERROR: return "ERROR";
            case Log.WARN: return "WARN";
            case Log.INFO: return "INFO";
            case Log.DEBUG: return "DEBUG";
            case Log.VERBOSE: return "VERBOSE";
            case Log.ASSERT: return "ASSERT";
            default: return "UNKNOWN";
        }
    }

    static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
    static boolean isEqual(CharSequence a, CharSequence b) {
        if (a == b) return true;
        int length;
        // Two nulls pass the reference check above, while one null or unequal lengths gives false.
        // Two Strings use equals; other types are compared char by char, so a StringBuilder
        // holding "ab" equals the String "ab".
        if (a != null && b != null && (length = a.length()) == b.length()) {
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }
}
