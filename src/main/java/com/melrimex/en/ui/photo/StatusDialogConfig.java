/*
 * Holds default styling for StatusDialog in public mutable fields. The Builder only creates an
 * instance with these defaults, so callers change the fields on the built object.
 */
package com.melrimex.en.ui.photo;

import android.graphics.Color;

/**
 * 状态Dialog配置
 */
public class StatusDialogConfig {

    public boolean cancelable = false;

    public boolean canceledOnTouchOutside = false;

    /**
     * Dialog 窗口背景
     */
    public int backgroundColor = Color.TRANSPARENT;

    /**
     * Dialog 的背景颜色
     */
    public int dimColor = Color.parseColor("#b2000000");

    /**
     * Dialog 的边框颜色
     */
    public int strokeColor = Color.TRANSPARENT;

    /**
     * Dialog 的四角弧度
     */
    public float cornerRadius = 8;

    /**
     * Dialog 的边框宽度
     */
    public float strokeWidth = 0;

    /**
     * 提示文字的颜色
     */
    public int textColor = Color.WHITE;

    /**
     * 提示文字的大小
     */
    public float textSize = 12;

    /**
     * 动画
     */
    public int windowAnimations = 0;

    /**
     * Padding values are in dp and are converted with dp2px when applied.
     */
    public int paddingLeft = 12;

    public int paddingTop = 12;

    public int paddingRight = 12;

    public int paddingBottom = 12;

    /**
     * The icon size is in dp and is applied only when both width and height are above zero.
     */
    public int width = 40;

    public int height = 40;

    public int iconWidth;

    public int iconHeight;

    public int iconTint = Color.WHITE;

    public float shadowRadius = 2;

    /**
     * Invoked at the end of StatusDialog.dismiss when set.
     */
    public DismissListener dismissListener;

    private StatusDialogConfig() {
    }

    public static class Builder {
        private StatusDialogConfig config;

        public Builder() {
            this.config = new StatusDialogConfig();
        }

        /**
         * Each call returns the same instance, so two builds from one Builder share one config.
         */
        public StatusDialogConfig build() {
            return this.config;
        }
    }
}
