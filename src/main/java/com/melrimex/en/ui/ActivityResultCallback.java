/*
 * Callback contract that hands back an activity result's request code and returned Intent.
 */
package com.melrimex.en.ui;

import android.content.Intent;

public interface ActivityResultCallback {
	public void onResult(int requestCode, Intent data);
}
