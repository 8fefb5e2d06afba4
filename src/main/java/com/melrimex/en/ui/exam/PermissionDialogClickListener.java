/*
 * Dialog handler that requests the camera permission group at runtime and opens the owning
 * section's media picker once the permission is granted; the which argument is not checked.
 */
package com.melrimex.en.ui.exam;

import android.content.DialogInterface;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    final CameraClickListener owner;

    PermissionDialogClickListener(CameraClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionRequest request = AndPermission.with(owner.owner.getActivity()).runtime().permission(Permission.Group.CAMERA);
        request.onGranted(permissions -> owner.owner.pickImage());
        request.start();
    }
}
