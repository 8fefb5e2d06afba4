/*
 * Handles the reply to a homework submission started by SubmitClickListener2. On success it posts
 * a true FlagHolder, then shows a confirmation dialog whose dismissal sends the activity back. On
 * failure it shows the server message or a fixed fallback.
 */
package com.melrimex.en.ui.exam;

import android.app.Dialog;

import com.app.core.prompt.DialogManager;
import com.app.core.prompt.MyAlertDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.greenrobot.eventbus.EventBus;

class SubmitCallback extends ResultCallback<String> {

	final SubmitClickListener2 owner;
	SubmitCallback(SubmitClickListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(HttpRequest request, boolean isSuccess, HttpError error, String result) {
		// Closes the progress dialog that SubmitClickListener2 opened before the request.
		DialogManager.dismissAll(owner.activity.getActivity());
		if (isSuccess) {
			// 关闭统计清单
			EventBus.getDefault().post(new FlagHolder(true));

			Dialog dlg = MyAlertDialog.newDialog(owner.activity.getActivity())
					.title("提交成功")
					.message("已发送给老师了哦～")
					.buttonRight("确定")
					.callback(new RatingDialogCallback(this));
			// The listener fires on any dismissal, not only the button, so every way of closing
			// the dialog leaves the screen.
			dlg.setOnDismissListener(new AlertDismissListener(this));
			dlg.show();
		} else {
			ToastUtils.showMessage(CoreUtils.toStringOr(error.message, "提交失败"));
		}
	}
}
