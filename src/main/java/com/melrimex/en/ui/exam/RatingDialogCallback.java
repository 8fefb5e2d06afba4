/*
 * Button callback for the success dialog in SubmitCallback; each handler only returns true and
 * does nothing else.
 */
package com.melrimex.en.ui.exam;

import com.app.core.prompt.MyAlertDialog;

class RatingDialogCallback implements MyAlertDialog.Callback {
	final SubmitCallback owner;
	RatingDialogCallback(SubmitCallback owner) {
		this.owner = owner;
	}

	@Override
	public boolean onLeftClick() {
		return true;
	}

	@Override
	public boolean onRightClick() {
		return true;
	}
}
