/*
 * Handles the class-list response for StudentPagerPopActivity. On success the returned class list
 * goes to setupTabIndicator, and on failure a toast is shown.
 */
package com.melrimex.en.ui.student;

import com.melrimex.en.model.MyClassVOListModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class ClassListLoadCallback extends ResultCallback<MyClassVOListModel> {

    final StudentPagerPopActivity activity;

    ClassListLoadCallback(StudentPagerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, MyClassVOListModel myClassVOListModel) {
        if (ok) {
            // getResult supplies the list the tabs are built from. On failure setupTabIndicator is
            // not called, so no tabs are set up.
            activity.setupTabIndicator(myClassVOListModel.getResult());
        } else {
            ToastUtils.showMessage("加载班级列表出错");
        }
    }
}
