package com.melrimex.en.ui.exam;

import android.content.DialogInterface;

import com.yanzhenjie.permission.b_2;

class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    final CameraClickListener owner;

    PermissionDialogClickListener(CameraClickListener owner) {
        this.owner = owner;
    }

    /**
     * Builds a runtime permission request from the dialog click. The callback registered on the
     * request calls pickImage.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        com.yanzhenjie.permission.runtime.j request = b_2.a(owner.owner.getActivity()).a().a(com.yanzhenjie.permission.runtime.i.b);
        request.a(permissions -> owner.owner.pickImage());
        request.start();
    }
}
