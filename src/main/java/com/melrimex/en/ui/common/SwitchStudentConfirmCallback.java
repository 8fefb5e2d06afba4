/*
 * Performs a confirmed student switch by rewriting the selection flags in the logged-in user's
 * student list, saving the updated token to UserSession, posting a StudentChangeEvent and
 * redrawing the fragment's user info.
 */
package com.melrimex.en.ui.common;

import com.melrimex.en.ui.event.StudentChangeEvent;
import com.app.core.UserSession;
import com.app.core.model.StudentModel;
import com.app.core.prompt.MyAlertDialog;
import org.torbevo.core.CoreUtils;
import org.greenrobot.eventbus.EventBus;

class SwitchStudentConfirmCallback implements MyAlertDialog.Callback {
    final StudentSwitchItemListener owner;
    final int position;

    SwitchStudentConfirmCallback(StudentSwitchItemListener owner, int position){
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onLeftClick() {
        return true;
    }

    @Override
    public boolean onRightClick() {
        // Clearing every flag first leaves exactly one student selected afterwards; with three
        // students and position 2, for example, the flags end as 0, 0, 1.
        for(int i=0;i<CoreUtils.collectionSize(owner.authToken.getUserInfo().getStudents());i++){
            StudentModel student = owner.authToken.getUserInfo().getStudents().get(i);
            student.setSelected(0);
        }

        owner.authToken.getUserInfo().setCurrentStudentIndex(position);
        //选中当前学生
        owner.authToken.getUserInfo().getStudents().get(position).setSelected(1);
        //保存用户信息
        UserSession.getInstance().updateUser(owner.authToken);
        //发通知
        EventBus.getDefault().post(new StudentChangeEvent());

        // The fragment is redrawn last, after the session has been updated and the event posted.
        owner.fragment.setupUserInfo();
        return true;
    }
}
