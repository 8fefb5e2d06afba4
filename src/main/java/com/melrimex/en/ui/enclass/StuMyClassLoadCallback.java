/*
 * Handles one page of the StuMyClassListFragment request. When the transport succeeds and the code
 * is 0, the obj payload is parsed into MyClassModel items and given to the list wrapper with the
 * loadMore flag. Any other code, and any failed request, goes to showError with a fallback
 * message. When the fragment's stauts value is empty and its host activity implements
 * ClassCountListener, the host also gets a class count.
 */
package com.melrimex.en.ui.enclass;

import com.melrimex.en.model.CommonResponse;
import com.melrimex.en.model.MyClassModel;

import java.util.Collection;
import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class StuMyClassLoadCallback extends ResultCallback<CommonResponse> {
    final StuMyClassListFragment fragment;
    final boolean loadMore;

    StuMyClassLoadCallback(StuMyClassListFragment fragment, boolean loadMore) {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, CommonResponse data) {
        if (success) {
            // A non-zero code is treated as a server-side error even though the request itself
            // succeeded, and the response's message is shown.
            if (data.getCode() == 0) {
                List<MyClassModel> modelList = JsonUtils.parseList(data.getObj(), MyClassModel.class);
                // loadMore decides whether this page replaces the list or extends it.
                fragment.listDataWrapper.setData(modelList, loadMore);

                // The count is only reported when stauts is empty, and it is the size of this
                // response's list; on an appended page it reflects that page alone, not the whole
                // list.
                if ("".equals(fragment.stauts)) {
                    if (fragment.getActivity() instanceof ClassCountListener) {
                        ((ClassCountListener) fragment.getActivity()).onClassCountChanged(CoreUtils.collectionSize((Collection) modelList));
                    }
                }
            } else {
                // Both error paths pass loadMore so the wrapper receives the same flag it would
                // get for data.
                fragment.listDataWrapper.showError(loadMore, CoreUtils.toStringOr((Object) data.getMessage(), "加载出错"));
            }
        } else {
            fragment.listDataWrapper.showError(loadMore, CoreUtils.toStringOr((Object) error.message, "加载失败"));
        }
    }
}
