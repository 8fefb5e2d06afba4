/*
 * A demo screen with three buttons that set a badge count, set it through a notification, or clear
 * it, using the number typed in one shared input field. A label shows which home launcher package
 * resolves on this device.
 */
package com.melrimex.en.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.melrimex.teacher.R;

public class DemoBadgeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.demo_badge_main);
		
		// Both count listeners get the input view itself rather than its text, so whatever they
		// read is what the field holds when they run.
		EditText numInput = (EditText) findViewById(R.id.numInput);
		
		findViewById(R.id.btnSetBadge).setOnClickListener(new DemoBadgeSetCountListener(this, numInput));
		findViewById(R.id.btnSetBadgeByNotification).setOnClickListener(new DemoBadgeFinishListener(this, numInput));
		findViewById(R.id.btnRemoveBadge).setOnClickListener(new DemoBadgeResetListener(this));

        // Keeps the value "none" when no activity answers the HOME intent, that is, when
        // resolveActivity returns null.
        String home = "none";

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // MATCH_DEFAULT_ONLY limits the lookup to activities that accept the default category.
        ResolveInfo resolveInfo = getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null) {
            home = resolveInfo.activityInfo.packageName;
        }

        TextView text = (TextView)findViewById(R.id.textViewHomePackage);
        text.setText("launcher:"+home);
	}

	@Override
	protected void onStop() {
		super.onStop();

	}
}
