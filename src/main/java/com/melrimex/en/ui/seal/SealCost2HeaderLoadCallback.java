/*
 * Loads the seal-count header for the second cost screen, then starts the goods list request. On
 * success it builds the header once or rebinds it. It then requests a goods page, and
 * SealCost2PageLoadCallback receives the result, reading this callback's activity and loadMore
 * flag. On failure it only shows a toast and requests no page.
 */
package com.melrimex.en.ui.seal;

import com.melrimex.teacher.Api;
import com.melrimex.en.model.SealNumModel;
import com.melrimex.en.ui.adapter.SealCostHeaderAdapter;
import com.app.core.prompt.ToastUtils;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class SealCost2HeaderLoadCallback extends ResultCallback<SealNumModel> {
    final SealCostActivity2 activity;
    final boolean loadMore;

    SealCost2HeaderLoadCallback(SealCostActivity2 activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, SealNumModel data) {
        if (ok) {
            // The header view is created and added to the recycler only on the first success.
            // Later loads rebind new data into the same holder, so no second header appears.
            if (activity.headerTemplate == null) {
                activity.headerTemplate = ViewUtils.createViewHolder(new SealCostHeaderAdapter(activity.getActivity(), null), data, 0);
                activity.recyclerView.addHeaderView(activity.headerTemplate.holder.itemView);
            } else {
                activity.headerTemplate.template.bindView(data, 0, activity.headerTemplate.holder);
            }

            // For example, pageNow 3 with loadMore true requests page 4, while a refresh always
            // requests page 1.
            int page = loadMore ? activity.pageNow + 1 : 1;
            Api.getPointHistoryGoods(page, new SealCost2PageLoadCallback(this));
        } else {
            ToastUtils.showMessage(CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
}
