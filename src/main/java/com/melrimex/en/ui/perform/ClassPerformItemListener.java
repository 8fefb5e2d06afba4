/*
 * Handles actions from the record list's OpinionAdapter. The preview action asks for confirmation
 * and then deletes the tapped record; the edit action opens the edit screen filled with that
 * record.
 */
package com.melrimex.en.ui.perform;

import com.melrimex.en.model.OpinionModel;
import com.melrimex.en.ui.sns.OpinionListener;
import com.app.core.prompt.MyAlertDialog;

class ClassPerformItemListener implements OpinionListener {
    final ClassPerformSnsListActivity activity;

    ClassPerformItemListener(ClassPerformSnsListActivity classPerformSnsListActivity) {
        activity = classPerformSnsListActivity;
    }

    @Override
    public void onOpinionPreview(OpinionModel m) {
        MyAlertDialog.newDialog(activity.getActivity()).title("提示")
                .message("您确定要删除课堂表现吗？")
                .buttonLeft("取消")
                .buttonRight("确定")
                .callback(new ClassPerformDeleteConfirmCallback(this, m))
                .show();
    }

    @Override
    public void onOpinionEdit(OpinionModel m) {
        // The record-based intent carries the record's id, so the edit screen opens in edit mode
        // with no bonus.
        activity.startActivity(ClassPerformEditActivity.getStartIntent(activity.getActivity(), m));
    }
}
