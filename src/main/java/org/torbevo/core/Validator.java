/*
 * Checks input formats. isMobile returns false for null and trims surrounding spaces before
 * matching.
 */
package org.torbevo.core;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class Validator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 大陆手机号：1开头，第二位3-9，共11位数字
     */
    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s.trim()).matches();
    }
}
