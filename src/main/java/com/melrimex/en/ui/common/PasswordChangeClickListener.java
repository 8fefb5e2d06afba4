/*
 * Checks the three password fields on the change screen. If they pass, it opens a progress dialog
 * and sends the change to the student or the teacher API; a failed check is shown as a single
 * toast.
 */
package com.melrimex.en.ui.common;

import android.view.View;
import android.widget.EditText;

import com.melrimex.teacher.PingusApi;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.teacher.TeacherApi;
import com.app.core.UICallback;
import com.app.core.prompt.ProgressDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;

class PasswordChangeClickListener extends UICallback {
    final StuPwdChangeActivity activity;

    PasswordChangeClickListener(StuPwdChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditText et1 = (EditText) activity.id(R.id.et_pwd1);
        EditText et2 = (EditText) activity.id(R.id.et_pwd2);
        EditText et3 = (EditText) activity.id(R.id.et_pwd3);
        String pwd1 = ViewUtils.getTrimmedText(et1);
        String pwd2 = ViewUtils.getTrimmedText(et2);
        String pwd3 = ViewUtils.getTrimmedText(et3);

        // The checks run in order and only the first failing one sets the message: all three
        // filled, each at least 6 long, each at most 20 long, then the second and third fields
        // equal. For example, a first field of 5 characters gives the too-short message even if
        // the other two differ.
        String msg = "";
        if (CoreUtils.isBlank(pwd1) || CoreUtils.isBlank(pwd2) || CoreUtils.isBlank(pwd3)) {
            msg = "请输入密码";
        } else if (CoreUtils.stringLength(pwd1) < 6 || CoreUtils.stringLength(pwd2) < 6 || CoreUtils.stringLength(pwd3) < 6) {
            msg = "密码不能少于6位";
        } else if (CoreUtils.stringLength(pwd1) > 20 || CoreUtils.stringLength(pwd2) > 20 || CoreUtils.stringLength(pwd3) > 20) {
            msg = "密码不能大于20位";
        } else if (CoreUtils.notEqual(pwd2, pwd3)) {
            msg = "两次输入的密码不一致";
        } else {
            ProgressDialog dialog = new ProgressDialog(activity.getActivity());
            dialog.show();
            // SoundConfig.studentSide picks the API. The student call replies with a
            // CommonResponse and the teacher call with a plain String, so each has its own
            // callback type. Only the first two fields are sent.
            if (SoundConfig.studentSide) {
                PingusApi.changePassword(pwd1, pwd2, new PasswordChangeCallback(this, dialog));
            } else {
                TeacherApi.changePassword(pwd1, pwd2, new PasswordChangeStringCallback(this, dialog));
            }
            // Returning here skips the toast below, so a message is only shown when a check fails.
            return;
        }

        ToastUtils.showMessage(msg);
    }

}
