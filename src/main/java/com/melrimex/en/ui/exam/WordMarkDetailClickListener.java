/*
 * Opens the preview screen for the word-mark fragment's question, passing its homework, its
 * question and its "from" argument, or an empty string when that argument is missing.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.core.UICallback;

import org.torbevo.core.CoreUtils;

class WordMarkDetailClickListener extends UICallback{
    final SubjectFragmentForWordMark mark;
    WordMarkDetailClickListener(SubjectFragmentForWordMark wordMark) {
        mark = wordMark;
    }

    @Override
    public void onClick(View view) {
        // getActivity returns null once the fragment is detached from its activity, and the value
        // is passed on unchecked.
        FragmentActivity activity = this.mark.getActivity();
        ExamHelper.startPreview(activity, this.mark.homeWorkModel, this.mark.data, CoreUtils.getBundleStringOr(this.mark.getArguments(), "from", ""));
    }
}
