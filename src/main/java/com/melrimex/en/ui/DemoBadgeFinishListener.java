/*
 * Button handler that reads a badge count from the text field, closes the activity and starts
 * BadgeIntentService with the count as the badgeCount extra.
 */
package com.melrimex.en.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class DemoBadgeFinishListener implements View.OnClickListener{
	
	final DemoBadgeActivity activity;
	final EditText editText;
	
	DemoBadgeFinishListener(DemoBadgeActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}
	
	@Override
	public void onClick(View v) {
		int count = 0;
		try {
			// Empty or non-numeric input shows a toast and falls back to 0, and that 0 is still
			// sent to the service.
			count = Integer.parseInt(editText.getText().toString());
		} catch (NumberFormatException e) {
			Toast.makeText(activity.getApplicationContext(), "Error input",
					Toast.LENGTH_SHORT).show();
		}
		activity.finish();
		activity.startService(new Intent(activity, BadgeIntentService.class).putExtra(
				"badgeCount", count));
	}
}
