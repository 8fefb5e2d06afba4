/*
 * Holds an activity and a root view for a login panel; bind stores them and runs init, which has
 * an empty body.
 */
package com.melrimex.en.ui.account;

import android.app.Activity;
import android.view.View;

public class LoginWxWrapper {
    private Activity activity;
    private View view;

    public static LoginWxWrapper bind(Activity activity, View rootView) {
        LoginWxWrapper w = new LoginWxWrapper();
        w.activity = activity;
        w.view = rootView;
        w.init();
        return w;
    }

    private void init() {
    }

}
