/*
 * Dialog button handler that starts an AndPermission runtime request for the camera group and
 * opens the owning activity's image picker once the permission is granted.
 */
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
		com.yanzhenjie.permission.runtime.PermissionRequest request = AndPermission.with(owner.activity).runtime()
				.permission(com.yanzhenjie.permission.runtime.Permission.Group.CAMERA);
		// Only the granted path is handled, and a denial leaves the picker closed.
		request.onGranted(permissions -> owner.activity.openImagePicker());
		// The grant callback is registered before start() so it is in place when the request
		// completes.
		request.start();
	}
}
