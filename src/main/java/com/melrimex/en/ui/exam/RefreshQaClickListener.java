/*
 * Asks SubjectFragmentForWordMark to refresh its question on each click.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

class RefreshQaClickListener implements View.OnClickListener {
	final SubjectFragmentForWordMark fragment;
	RefreshQaClickListener(SubjectFragmentForWordMark fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.refreshQa();
	}
}
