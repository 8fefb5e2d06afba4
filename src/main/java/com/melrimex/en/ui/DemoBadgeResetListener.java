/*
 * Button handler that clears the launcher icon badge through ShortcutBadger and toasts whether the
 * removal reported success.
 */
package com.melrimex.en.ui;

import android.view.View;
import android.widget.Toast;

import me.leolin.shortcutbadger.ShortcutBadger;

class DemoBadgeResetListener implements View.OnClickListener {
	
	final DemoBadgeActivity activity;
	
	DemoBadgeResetListener(DemoBadgeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The result is only shown to the user; the code takes no other action on it.
		boolean success = ShortcutBadger.removeCount(activity);
		Toast.makeText(activity.getApplicationContext(), "success=" + success,
				Toast.LENGTH_SHORT).show();
	}
}
