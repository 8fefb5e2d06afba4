/*
 * Handles the reply to an answer sent from SubjectFragmentForWordMark. On success it marks the
 * question answered and raises both the answer count and the review count; on failure it shows the
 * server message or a fixed fallback. Unlike AnswerResultCallback, it posts no event.
 */
package com.melrimex.en.ui.exam;

import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class AnswerSubmitCallback extends ResultCallback<String> {

	final SubjectFragmentForWordMark fragment;

	AnswerSubmitCallback(SubjectFragmentForWordMark fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(HttpRequest request, boolean isSuccess, HttpError error, String result) {
		// Closes any dialogs on the fragment's activity first, whatever the outcome.
		DialogManager.dismissAll(fragment.getActivity2());
		if (isSuccess) {
			fragment.data.setAnswerStatus("answered");
			fragment.data.getAnswerQuestion().setStatus("completed");
			fragment.statusHolder.markAnswered();

			//作答次数+1
			fragment.data.setAnswerTimes(fragment.data.getAnswerTimes() + 1);

			fragment.commonWrapper.incrementReviewCount();
		} else {
			ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "提交失败"));
		}
	};
}
