/*
 * Starts the homework submission on click. It shows a progress dialog, then sends homeworkNo and
 * classNo to PingusApi, and SubmitCallback closes the dialog and reports the result.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

import com.melrimex.teacher.PingusApi;
import com.app.core.UICallback;
import com.app.core.prompt.DialogManager;

class SubmitClickListener2 extends UICallback {
	final WorkSubmitActivity activity;
	final String homeworkNo;
	final String classNo;
	/**
	 * Takes homeworkNo before classNo, the same order submitHomework receives them in.
	 */
	SubmitClickListener2(WorkSubmitActivity activity, String homeworkNo, String classNo) {
		this.activity = activity;
		this.homeworkNo = homeworkNo;
		this.classNo = classNo;
	}

	@Override
	public void onClick(View v) {
		DialogManager.showProgressDialog(activity.getActivity());
		PingusApi.submitHomework(homeworkNo, classNo, new SubmitCallback(this));
	}
}
