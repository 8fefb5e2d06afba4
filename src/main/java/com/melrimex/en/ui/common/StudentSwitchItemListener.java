/*
 * Handles a tap on an entry in the student list by asking for confirmation before switching; the
 * tapped position goes to SwitchStudentConfirmCallback, which performs the switch.
 */
package com.melrimex.en.ui.common;

import android.view.View;
import android.view.ViewGroup;

import com.app.core.model.AuthTokenModel;
import com.app.core.prompt.MyAlertDialog;
import org.torbevo.list.adapter.OnItemClickListener;

class StudentSwitchItemListener implements OnItemClickListener {
    final StuMineFragment fragment;
    final AuthTokenModel authToken;

    StudentSwitchItemListener(StuMineFragment fragment, AuthTokenModel authToken){
        this.fragment = fragment;
        this.authToken = authToken;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object item) {
        // The position is captured here when the tap happens, so the confirm handler knows which
        // student to select when the right-hand confirm button is pressed.
        final MyAlertDialog dialog = new MyAlertDialog(fragment.getActivity());
        dialog.title("提示")
                .message("确定要切换学生？")
                .buttonLeft("取消")
                .buttonRight("确定")
                .callback(new SwitchStudentConfirmCallback(this, position)).show();
    }
}
