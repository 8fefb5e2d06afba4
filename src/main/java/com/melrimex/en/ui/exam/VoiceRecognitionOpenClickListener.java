/*
 * On click, opens the exam preview through ExamHelper.startPreview with the fragment's homework,
 * its current question and its from argument.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

import com.app.core.UICallback;

import org.torbevo.core.CoreUtils;

class VoiceRecognitionOpenClickListener extends UICallback {

    final SubjectFragmentForVoiceRecognition fragment;

    VoiceRecognitionOpenClickListener(SubjectFragmentForVoiceRecognition fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A missing from argument becomes an empty string, so startPreview never receives null for
        // it here.
        ExamHelper.startPreview(fragment.getActivity(), fragment.homeWorkModel, fragment.data, CoreUtils.getBundleStringOr(fragment.getArguments(), "from", ""));
    }
}
