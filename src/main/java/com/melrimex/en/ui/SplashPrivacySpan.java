/*
 * A clickable span that opens the privacy policy through AppHelper.
 */
package com.melrimex.en.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melrimex.en.countdown.AppHelper;

class SplashPrivacySpan extends ClickableSpan {

    final StuSplashActivity activity;
    SplashPrivacySpan(StuSplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        AppHelper.openPrivacyPolicy(activity.getActivity());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the span sets no link colour and only removes the underline.
        ds.setUnderlineText(false);
    }
}
