package com.melrimex.en.countdown;

import android.app.Activity;
import android.view.View;

import com.melrimex.en.ui.course.LessonIntroPopActivity;

/**
 * Opens the whole text of a shortened introduction in a bottom dialog.
 */
class LessonIntroClickListener implements View.OnClickListener {
    final String text;
    final Activity activity;

    LessonIntroClickListener(String text, Activity activity) {
        this.text = text;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LessonIntroPopActivity.newDialog(text).showDialog(activity);
    }
}
