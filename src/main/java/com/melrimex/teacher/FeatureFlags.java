/*
 * Reports whether verification-code login is on; the answer is fixed at true.
 */
package com.melrimex.teacher;

/**
 * 功能开关: 验证码登录
 */
public class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
