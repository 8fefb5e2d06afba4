/*
 * Thin wrappers that pass a tag and a message straight to android Log at error, debug or info
 * level.
 */
package org.torbevo.share;

import android.util.Log;

public class ShareLog {


    public static void logError(String tag, String content) {
        Log.e(tag, content);
    }

    public static void logDebug(String tag, String content) {
        Log.d(tag, content);
    }

    public static void logInfo(String tag, String content) {
        Log.i(tag, content);
    }
}
