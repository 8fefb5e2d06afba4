/*
 * Click handler that opens the image picker at once when camera permission is already granted.
 * Otherwise it first shows a permission dialog, whose listener requests the permission and opens
 * the picker once it is granted.
 */
package com.melrimex.en.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melrimex.en.countdown.AppHelper;

class CameraPermissionClickListener implements View.OnClickListener {
	
	final DemoImagePickerActivity activity;
	
	CameraPermissionClickListener(DemoImagePickerActivity aty) {
		this.activity = aty;
	}
	
	@Override
	public void onClick(View v) {
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			// Passes itself so the dialog listener can reach the activity through this object's
			// field.
			AppHelper.showPermissionDialog(activity, Manifest.permission.CAMERA, new CameraPermissionDialogListener(this));
		} else {
			activity.openImagePicker();
		}
	}
}
