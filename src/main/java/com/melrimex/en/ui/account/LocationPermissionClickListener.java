/*
 * Opens the region picker on click when fine location access is already granted; otherwise it
 * shows AppHelper's permission dialog, whose LocationPermissionDialogListener asks for location
 * access and opens the picker once it is granted.
 */
package com.melrimex.en.ui.account;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melrimex.en.countdown.AppHelper;
import com.app.core.UICallback;

class LocationPermissionClickListener extends UICallback {
    final AccountFormHelper page;


    LocationPermissionClickListener(AccountFormHelper page) {

        this.page = page;

    }


    @Override

    public void onClick(View v) {

        // The check runs on every click, so if access is revoked in settings the next click goes
        // back through the dialog.
        if (ContextCompat.checkSelfPermission(this.page.activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            AppHelper.showPermissionDialog(this.page.activity, Manifest.permission.ACCESS_FINE_LOCATION, new LocationPermissionDialogListener(this));

        } else {

            this.page.showRegionPicker(this.page.activity);

        }

    }

}
