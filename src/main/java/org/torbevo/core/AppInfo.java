/*
 * Reads the installed versionCode through the package manager, using the application context from
 * AppContextHolder, and returns 0 when the package lookup fails.
 */
package org.torbevo.core;

import android.content.Context;
import android.content.pm.PackageManager;

import org.torbevo.AppContextHolder;

/**
 * The installed app's version.
 */
public class AppInfo {

    public static int getVersionCode() {
        Context context = AppContextHolder.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
