/*
 * Handles the server reply to an answer sent from SubjectFragmentForWordMark. On success it marks
 * the fragment's question data and status holder as answered and posts a FlagHolder event; on
 * failure it shows the server message or a fixed fallback text.
 */
package com.melrimex.en.ui.exam;

import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.greenrobot.eventbus.EventBus;

class AnswerResultCallback extends ResultCallback<String> {

	final SubjectFragmentForWordMark fragment;

	AnswerResultCallback(SubjectFragmentForWordMark fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(HttpRequest request, boolean isSuccess, HttpError error, String result) {
		DialogManager.dismissAll(fragment.getActivity2());
		if (isSuccess) {
			fragment.data.setAnswerStatus("answered");
			fragment.data.getAnswerQuestion().setStatus("completed");
			fragment.statusHolder.markAnswered();
			// A false flag leaves WorkPreviewStudent2Activity open, since that screen only goes
			// back on true.
			EventBus.getDefault().post(new FlagHolder(false));
		} else {
			ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "提交失败"));
		}
	};
}
