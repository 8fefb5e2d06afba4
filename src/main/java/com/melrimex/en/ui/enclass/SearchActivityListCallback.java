/*
 * Response handler for a search started by TcMyClassListSearchActivity.loadData. It hides the
 * loading view that loadData made visible, then gives the result list or an error message to the
 * activity's status list presenter.
 */
package com.melrimex.en.ui.enclass;

import android.view.View;

import com.melrimex.en.model.MyClassVOListModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class SearchActivityListCallback extends ResultCallback<MyClassVOListModel> {
    final TcMyClassListSearchActivity activity;
    final boolean loadMore;

    SearchActivityListCallback(TcMyClassListSearchActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest httpRequest, boolean success, HttpError httpError, MyClassVOListModel myClassVOListModel) {
        // Hidden before the success check so the loading view goes away whether the request
        // succeeded or failed.
        activity.loading.setVisibility(View.GONE);
        if(success){
            // The load-more flag is passed through from the request that produced this callback.
            activity.listDataWrapper.setData(myClassVOListModel.getResult(), loadMore);
        }else{
            // Uses the same load-more flag as the success path, with a fixed text when the error
            // carries no message.
            activity.listDataWrapper.showError(loadMore, CoreUtils.toStringOr(httpError.message, "加载失败"));
        }
    }
}
