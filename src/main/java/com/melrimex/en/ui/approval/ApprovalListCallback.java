/*
 * Handles one page of makeup applications for ApprovalListFragment: success hands the rows to the
 * paged presenter and reports the total count to the hosting activity, while failure passes an
 * error message to the presenter.
 */
package com.melrimex.en.ui.approval;

import com.melrimex.en.model.ApprovalListModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class ApprovalListCallback extends ResultCallback<ApprovalListModel> {
    final ApprovalListFragment fragment;
    final boolean loadMore;
    final int type;

    ApprovalListCallback(ApprovalListFragment fragment, boolean loadMore, int type) {
        this.fragment = fragment;
        this.loadMore = loadMore;
        this.type = type;
    }

    @Override
    public void onResult(HttpRequest req, boolean isSuccess, HttpError error, ApprovalListModel model) {
        if (isSuccess) {
            // loadMore is fixed when the request is made, so setData and showError apply a late
            // response in the mode it was requested in.
            fragment.listDataWrapper.setData(model.getResult(), loadMore);
            fragment.loadFake();
            // The count is reported only when the host activity implements ClassCountListener, and
            // it is keyed by the tab type that was fixed when the request was made.
            if (fragment.getActivity() instanceof ClassCountListener) {
                ((ClassCountListener) fragment.getActivity()).onClassCountChanged(type, model.getTotalCount());
            }
        } else {
            fragment.listDataWrapper.showError(loadMore, CoreUtils.toStringOr((Object) error.message, "加载失败"));
            fragment.loadFake();
        }
    }
}
