/*
 * Applies one page of a student homework list to StuHomeworkListFragment. It carries the loadMore
 * flag and status type that the request was made with, so the response is handled in the same
 * mode.
 */
package com.melrimex.en.ui.homework;

import com.melrimex.en.model.HomeWorkList2Model;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class StuHomeworkListCallback extends ResultCallback<HomeWorkList2Model> {
    final StuHomeworkListFragment fragment;
    final boolean loadMore;
    final int status;

    StuHomeworkListCallback(StuHomeworkListFragment fragment, boolean loadMore, int status) {
        this.fragment = fragment;
        this.loadMore = loadMore;
        this.status = status;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, HomeWorkList2Model data) {
        if (success) {
            // Hands the rows to the presenter together with the same loadMore flag the request
            // used.
            fragment.listDataWrapper.setData(data.getResult(), loadMore);

            //callback
            if (fragment.getActivity() instanceof HomeworkCountListener && !loadMore) {
                ((HomeworkCountListener) fragment.getActivity()).onHomeworkCountFetched(status, data.getTotalCount());
            }
        } else {
            // On failure the presenter shows the error message in the same mode, with a fixed text
            // as the fallback.
            fragment.listDataWrapper.showError(loadMore, CoreUtils.toStringOr((Object) error.message, "加载失败"));
        }
    }
}
