/*
 * Click listener that launches a prepared Intent from the class option activity and does nothing
 * when that intent is null.
 */
package com.melrimex.en.ui.enclass;

import android.content.Intent;
import android.view.View;

class ClassOptionStartIntentClick implements View.OnClickListener {
    final ClassOptionActivity activity;
    final Intent intent;

    ClassOptionStartIntentClick(ClassOptionActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
