/*
 * Opens the preview screen for the fragment's homework and question data when clicked. It passes
 * the fragment's "from" argument, or an empty string when that argument is absent.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

import com.app.core.UICallback;

import org.torbevo.core.CoreUtils;

class OpenHomeWorkClickListener extends UICallback {
    final SubjectFragmentForChoiceImage fragment;

    OpenHomeWorkClickListener(SubjectFragmentForChoiceImage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ExamHelper.startPreview(fragment.getActivity(), fragment.homeWorkModel, fragment.data, CoreUtils.getBundleStringOr(fragment.getArguments(), "from", ""));
    }
}
