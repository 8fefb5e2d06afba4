/*
 * Button handler that applies the typed count to the launcher badge, both directly through
 * ShortcutBadger and through BadgeIntentService. It then toasts the count and the result of the
 * direct call.
 */
package com.melrimex.en.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import me.leolin.shortcutbadger.ShortcutBadger;

class DemoBadgeSetCountListener implements View.OnClickListener{
	
	final DemoBadgeActivity activity;
	final EditText editText;
	
	DemoBadgeSetCountListener(DemoBadgeActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}
	
	@Override
	public void onClick(View v) {
		int count = 0;
		try {
			// Bad input shows a toast but continues with count 0, so the badge is still set, to
			// zero.
			count = Integer.parseInt(editText.getText().toString());
		} catch (NumberFormatException e) {
			Toast.makeText(activity.getApplicationContext(), "Error input", Toast.LENGTH_SHORT).show();
		}
		boolean success = ShortcutBadger.applyCount(activity, count);
		// The service starts even when applyCount returned false, and the toast's success value
		// reflects only the direct call.
		activity.startService(new Intent(activity, BadgeIntentService.class).putExtra("badgeCount", count));
		Toast.makeText(activity.getApplicationContext(), "Set count=" +
				count + ", success=" + success, Toast.LENGTH_SHORT).show();
	}
}
