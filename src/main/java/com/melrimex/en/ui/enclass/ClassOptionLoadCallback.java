/*
 * Handles the class option request. Any open dialogs are dismissed first, whatever the outcome. On
 * success the MyClassVOModel2 is stored on the activity and the count text is filled; on failure
 * the error is toasted and the screen backs out.
 */
package com.melrimex.en.ui.enclass;

import android.widget.TextView;

import com.melrimex.en.model.MyClassVOModel2;
import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class ClassOptionLoadCallback extends ResultCallback<MyClassVOModel2> {
    final ClassOptionActivity activity;
    final TextView countView;

    ClassOptionLoadCallback(ClassOptionActivity activity, TextView countView) {
        this.activity = activity;
        this.countView = countView;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, MyClassVOModel2 data) {
        DialogManager.dismissAll(activity.getActivity());
        if (success) {
            activity.data = data;
            // A null class count shows 0, e.g. "班级人在读数：0人"; otherwise getStudentNum fills the %s.
            countView.setText(String.format("班级人在读数：%s人", Integer.valueOf(data.getClassCount() == null ? 0 : data.getClassCount().getStudentNum())));
        } else {
            ToastUtils.showAppToast(error.message);
            // Leaving through onBackPressed means a failed load does not leave the screen open
            // without data.
            activity.getActivity().onBackPressed();
        }
    }
}
