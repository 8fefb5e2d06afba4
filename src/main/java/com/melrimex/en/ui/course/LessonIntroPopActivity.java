/*
 * Bottom-sheet dialog that shows one block of text passed to newDialog. onCreate2 binds both close
 * controls, writes the stored text into the body view and lets the back key or an outside tap
 * cancel the dialog.
 */
package com.melrimex.en.ui.course;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.ui.photo.BaseFragmentDialog;
import com.app.core.ActivityUtils;

import javax.annotation.Nullable;

public class LessonIntroPopActivity extends BaseFragmentDialog {


    public static LessonIntroPopActivity newDialog(String text) {
        LessonIntroPopActivity dialog = new LessonIntroPopActivity();
        Bundle bundle = new Bundle();
        // Stored under "text", the key onCreate2 reads back, so the text survives recreation of
        // the dialog.
        bundle.putString("text", text);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getAnimations() {
        return R.style.BottomToTopAnim;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_lesson_intro;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {

        ActivityUtils.setOnClick(findViewById(R.id.iv_close), new LessonIntroCloseListener(this));
        ActivityUtils.setOnClick(findViewById(R.id.tv_pop_ok), new LessonIntroCancelListener(this));

        // getArguments() must be non-null here, which holds for dialogs built through newDialog.
        String text = getArguments().getString("text");
        TextView body = id(R.id.body);
        body.setText(text);

        setCanceledOnTouchOutside(true);
        setCancelOnKeyBackDown(true);
    }



}
