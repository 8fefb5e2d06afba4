/*
 * Closes the submit screen when the success dialog built in SubmitCallback is dismissed, by
 * forwarding a back press to its activity.
 */
package com.melrimex.en.ui.exam;

import android.content.DialogInterface;

class AlertDismissListener implements DialogInterface.OnDismissListener {

	final SubmitCallback owner;
	AlertDismissListener(SubmitCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.owner.activity.onBackPressed();
	}
}
