/*
 * Click handler for adding an answer video. It does nothing in assign and check modes; otherwise
 * it opens the picker, first asking for camera permission through a dialog if needed.
 */
package com.melrimex.en.ui.exam;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melrimex.en.countdown.AppHelper;
import com.app.core.UICallback;

class CameraClickListener extends UICallback {
    final AnswerVideoSection owner;

    CameraClickListener(AnswerVideoSection owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Activities that don't provide an exam mode skip this check; a provider must return a
        // non-null mode, since equals is called on it.
        if (owner.getActivity() instanceof ExamModeProvider) {
            String mode = ((ExamModeProvider) owner.getActivity()).getExamMode();
            if (mode.equals("assign") || mode.equals("check")) {
                return;
            }
        }

        if (ContextCompat.checkSelfPermission(owner.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//没权限
            AppHelper.showPermissionDialog(owner.getActivity(), Manifest.permission.CAMERA, new PermissionDialogClickListener(this));
        } else {
            owner.pickImage();
        }
    }
}
