package com.melrimex.en.ui.exam;

import android.view.View;

import com.app.core.UICallback;

import org.torbevo.core.CoreUtils;

/**
 * Opens the answer sheet or summary of the homework from the question number.
 */
class VideoOpenClick extends UICallback {
    final SubjectFragmentForVideo fragment;

    VideoOpenClick(SubjectFragmentForVideo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ExamHelper.startPreview(fragment.getActivity(), fragment.homeWorkModel, fragment.data, CoreUtils.getBundleStringOr(fragment.getArguments(), "from", ""));
    }
}
