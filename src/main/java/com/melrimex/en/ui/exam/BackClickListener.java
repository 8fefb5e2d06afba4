/*
 * Turns a tap on the continue view into a back press on WorkSubmitActivity.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

import com.app.core.UICallback;

class BackClickListener extends UICallback {
	final WorkSubmitActivity activity;
	BackClickListener(WorkSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
