/*
 * Static shortcuts to ToastHelper: showToast uses the given activity, while showAppToast and
 * showMessage both use the application context from AppContextHolder and behave the same.
 */
package com.app.core.prompt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.torbevo.AppContextHolder;

public class ToastUtils {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(Activity activity, String msg) {
        ToastHelper.showToast(activity, msg);
    }

    public static void showAppToast(String msg) {
        ToastHelper.showToast(AppContextHolder.getContext(), msg);
    }

    public static void showMessage(String msg) {
        ToastHelper.showToast(AppContextHolder.getContext(), msg);
    }
}
