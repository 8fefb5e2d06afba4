/*
 * Delivers a homework-check student list to its fragment. On success it calls onLoadOk and, when
 * the host activity implements ClassCountListener, reports the list size for this callback's type.
 * On failure it shows an error in the list.
 */
package com.melrimex.en.ui.student;

import com.app.core.model.StudentModel;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class FragmentStudentLoadCallback extends ResultCallback<List<StudentModel>> {
    final StudentSelectListForHomeworkCheckFragment fragment;
    final boolean loadMore;
    final String type;

    FragmentStudentLoadCallback(StudentSelectListForHomeworkCheckFragment fragment, boolean loadMore, String type) {
        this.fragment = fragment;
        this.loadMore = loadMore;
        this.type = type;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, List<StudentModel> dataList) {
        if (ok) {
            fragment.onLoadOk(dataList, loadMore);

            // The count is the size of this response only. For example, 12 students returned for
            // "submitted" gives onClassCountChanged("submitted", 12).
            if(fragment.getActivity() instanceof ClassCountListener){
                ((ClassCountListener)(fragment.getActivity())).onClassCountChanged(type, CoreUtils.collectionSize(dataList));
            }
        } else {
            // Shows error.message or the fallback text, and keeps the loadMore flag the request
            // was made with.
            fragment.listDataWrapper.showError(loadMore, CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
}
