package com.melrimex.en.ui;

import android.content.DialogInterface;

import com.yanzhenjie.permission.AndPermission;

class CameraPermissionDialogListener implements DialogInterface.OnClickListener {
	
	final CameraPermissionClickListener owner;
	
	CameraPermissionDialogListener(CameraPermissionClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Builds the permission request and starts it; its callback opens the image picker.
		com.yanzhenjie.permission.runtime.j request = AndPermission.with(owner.activity).a()
				.a(com.yanzhenjie.permission.runtime.i.b);
		request.a(permissions -> owner.activity.openImagePicker());
		request.start();
	}
}
