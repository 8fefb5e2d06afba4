/*
 * Shows a centered toast through DToast, putting the message into the tv_content_default view; a
 * null context or message makes the call do nothing.
 */
package com.app.core.prompt;

import android.content.Context;
import android.view.Gravity;

import com.melrimex.teacher.R;

import org.torbevo.toast.DToast;

public class ToastHelper {

    public static void showToast(Context context, String msg) {
        if (context == null || msg == null)
            return;
        DToast.make(context)
                .setText(R.id.tv_content_default, msg)
                .setGravity(Gravity.CENTER, 0, 0)
                .show();
    }
}
