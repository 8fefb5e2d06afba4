/*
 * Static helpers that set the status bar color, optionally darkened by a black overlay, flip the
 * icon tint between light and dark, or make the bar transparent with content drawn beneath it.
 * setTranslucentForView builds on setStatusBarColor and may then overwrite the color with a plain
 * black scrim. It can also push one view down by the status bar height.
 */
package org.torbevo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import org.torbevo.core.CoreUtils;

/**
 * 状态栏：颜色、文字（图标）深浅、透明并让内容延伸到状态栏下面
 */
public class StatusBarUtils {

    /**
     * @param alpha 0~255，在color上盖一层这么深的黑色，0就是color本身
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and requesting system-bar backgrounds is what makes the
        // window paint the color given to setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(mixBlack(color, alpha));
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color, 0);
    }

    /**
     * 状态栏白色文字，用于深色状态栏
     */
    public static void setLightText(Activity activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from Android M onward; below that, the call does
        // nothing and the icons keep their tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Only the light-bar bit is cleared; all other system UI flags are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 状态栏黑色文字，用于浅色状态栏
     */
    public static void setDarkText(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 状态栏透明（盖alpha深的黑色），内容从屏幕顶部开始画；needOffsetView下移一个状态栏的高度，不被状态栏挡住
     */
    public static void setTranslucentForView(Activity activity, int alpha, View needOffsetView) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content start under the status bar, and LAYOUT_STABLE keeps the
        // insets steady when bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Applies the window flags with a transparent color; with alpha 0 the bar stays fully
        // transparent.
        setStatusBarColor(activity, Color.TRANSPARENT, 0);
        if (alpha > 0) {
            // Uses black with the given alpha rather than mixBlack, since a transparent base has
            // nothing to darken. Alpha 64 gives roughly a quarter-opaque black scrim.
            window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        }
        if (needOffsetView != null) {
            ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin += CoreUtils.getStatusBarHeight();
                needOffsetView.setLayoutParams(lp);
            }
        }
    }

    private static int mixBlack(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        // Worked example: a red channel of 200 with alpha 51 gives a = 0.8 and 200 × 0.8 + 0.5 =
        // 160.5, which truncates to 160. The color's own alpha channel is kept.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(Color.alpha(color), red, green, blue);
    }
}
