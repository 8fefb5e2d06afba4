/*
 * Runs the runtime location request through AndPermission when the explanation dialog is clicked,
 * and opens the region picker if access is granted.
 */
package com.melrimex.en.ui.account;

import android.content.DialogInterface;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import java.util.List;

class LocationPermissionDialogListener implements DialogInterface.OnClickListener {
    final LocationPermissionClickListener owner;


    LocationPermissionDialogListener(LocationPermissionClickListener owner) {

        this.owner = owner;

    }


    @Override

    public void onClick(DialogInterface dialog, int which) {

        // which is not checked, so any button wired to this listener starts the request; the whole
        // LOCATION group is asked for, not just fine location.
        PermissionRequest permission = AndPermission.with(this.owner.page.activity).runtime().permission(com.yanzhenjie.permission.runtime.Permission.Group.LOCATION);

        // Only a grant is handled; on denial nothing further happens here.
        permission.onGranted(new Action<List<String>>() {

            @Override

            public void onAction(List<String> data) {

                owner.page.showRegionPicker(owner.page.activity);

            }

        });

        permission.start();

    }

}
