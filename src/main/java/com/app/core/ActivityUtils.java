/*
 * Static helpers shared by screens: they bind a TitleBar to the layout's R.id.titleBar view, start
 * activities, set the status bar colour with text contrast to match, and attach click callbacks.
 */
package com.app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrimex.teacher.R;
import org.torbevo.core.CoreUtils;
import com.app.core.view.TitleBar;

public class ActivityUtils {

    /**
     * The activity layout must contain a view with id R.id.titleBar.
     */
    public static TitleBar createTitleBar(Activity activity, String titles) {
        // Searches the activity's whole content view, so setContentView must already have run;
        // before that findViewById returns null and TitleBar.create receives null.
        return TitleBar.create(activity, activity.findViewById(R.id.titleBar), titles);
    }



    public static TitleBar createTitleBar(Fragment fragment, View rootView, String titles) {
        // Searches only the fragment's inflated root view; getActivity() is null while the
        // fragment is not attached, so call this after attachment, for example from onViewCreated.
        return TitleBar.create(fragment.getActivity(), rootView.findViewById(R.id.titleBar), titles);
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class<?> clazz) {
        // Builds an explicit intent that targets clazz and carries no extras.
        Intent intent = new Intent(activity, clazz);
        activity.startActivity(intent);
    }

    public static void setStatusBarBlue(Activity activity, boolean changColorWhenKitkat){
        // Blue and black bars are paired with light text, while the white bar gets dark text so
        // status icons stay readable.
        org.torbevo.StatusBarUtils.setStatusBarColor(activity, CoreUtils.parseColor("#009FD9"), 0);
        org.torbevo.StatusBarUtils.setLightText(activity);
    }

    public static void setStatusBarWhite(Activity activity, boolean changColorWhenKitkat){
        org.torbevo.StatusBarUtils.setStatusBarColor(activity, 0xFFFFFFFF, 0);
        org.torbevo.StatusBarUtils.setDarkText(activity);
    }

    public static void setStatusBarBlack(Activity activity, boolean changColorWhenKitkat){
        org.torbevo.StatusBarUtils.setStatusBarColor(activity, CoreUtils.parseColor("#000000"), 0);
        org.torbevo.StatusBarUtils.setLightText(activity);
    }

    public static void setOnClick(View view, UICallback callback) {
        // UICallback goes straight to setOnClickListener, so it must be a View.OnClickListener; a
        // later call replaces the view's previous listener.
        view.setOnClickListener(callback);
    }

}
