/*
 * Static holder for the Application and the NetworkClient, set through init before any token
 * fetch, plus string emptiness helpers.
 */
package org.torbevo.share;

import android.app.Application;

public class ShareGlobal {

    public static Application application;
    public static NetworkClient networkClient;

    public static NetworkClient getNetworkClient() {
        return networkClient;
    }

    public static void init(Application application, NetworkClient networkClient) {
        ShareGlobal.application = application;
        ShareGlobal.networkClient = networkClient;
    }

    /**
     * Null and zero-length strings count as empty; a string made only of spaces does not.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
