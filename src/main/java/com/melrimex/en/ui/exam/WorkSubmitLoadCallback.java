/*
 * On success, delivers the PingusApi.previewHomework result to WorkSubmitActivity.onLoadOk. On
 * failure, it shows the server message or a fixed fallback text.
 */
package com.melrimex.en.ui.exam;

import com.melrimex.en.model.AnswerRatingListModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class WorkSubmitLoadCallback extends ResultCallback<AnswerRatingListModel> {
	final WorkSubmitActivity activity;
	WorkSubmitLoadCallback(WorkSubmitActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onResult(HttpRequest request, boolean isSuccess, HttpError error, AnswerRatingListModel result) {
		if (isSuccess) {
			activity.onLoadOk(result);
		} else {
			// On failure, onLoadOk is not called, so the counts and rating bar keep their layout
			// defaults.
			ToastUtils.showMessage(CoreUtils.toStringOr(error.message, "请求失败"));
		}
	}
}
