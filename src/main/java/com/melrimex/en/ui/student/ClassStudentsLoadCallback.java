/*
 * Handles the student-list response for one class in StudentPagerPopActivity. A success is cached
 * under that class's number and replaces the shown list, and a failure shows an error in the list.
 */
package com.melrimex.en.ui.student;

import com.melrimex.en.model.MyClassVOModel;
import com.melrimex.en.model.StudentInClassModel;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class ClassStudentsLoadCallback extends ResultCallback<List<StudentInClassModel>> {
    final StudentPagerPopActivity activity;
    final MyClassVOModel classModel;

    ClassStudentsLoadCallback(StudentPagerPopActivity activity, MyClassVOModel classModel) {
        this.activity = activity;
        this.classModel = classModel;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, List<StudentInClassModel> dataList) {
        if (ok) {
            // The cache key is the class this callback was created for. It is not whichever class
            // is showing when the response arrives, so a late reply is still filed under its own
            // class.
            activity.dataCache.put(classModel.getClassNo(), dataList);
            // Both branches pass loadMore as false, so every class switch replaces the shown list.
            activity.listDataWrapper.setData(dataList, false);
        } else {
            // Shows error.message or, failing that, the fallback text, with loadMore false to
            // match the success branch.
            activity.listDataWrapper.showError(false, CoreUtils.toStringOr(error.message, "获取学生列表出错"));
        }
    }
}
