/*
 * Response handler for a search request started by TcMyClassListSearchActivity2.loadData. It
 * passes the result list to the activity's paged presenter, or an error, carrying the load-more
 * flag of the request that created it.
 */
package com.melrimex.en.ui.enclass;

import com.melrimex.en.model.MyClassVOListModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class Search2ListCallback extends ResultCallback<MyClassVOListModel> {
    final TcMyClassListSearchActivity2 activity;
    final boolean loadMore;

    Search2ListCallback(TcMyClassListSearchActivity2 activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest httpRequest, boolean success, HttpError httpError, MyClassVOListModel myClassVOListModel) {
        if(success){
            // The flag tells the presenter whether this page replaces the list or is added to it.
            activity.listDataWrapper.setData(myClassVOListModel.getResult(), loadMore);
        }else{
            // The server message is shown when there is one, otherwise the fixed text for a failed
            // load.
            activity.listDataWrapper.showError(loadMore, CoreUtils.toStringOr(httpError.message, "加载失败"));
        }
    }
}
