/*
 * Shows exchange records on an XRecyclerView that the activity drives itself, with its own page
 * counter and list of rows. A call that is not load-more requests the stamp count through
 * SealCost2HeaderLoadCallback. A load-more call requests page pageNow + 1 through
 * SealCost2ListCallback. onLoadOk merges or replaces the list, updates pageNow, chooses the empty
 * or no-more state and stops the matching spinner.
 */
package com.melrimex.en.ui.seal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrimex.teacher.HttpApi;
import com.melrimex.teacher.R;
import com.melrimex.en.model.SealProductCostWrapperModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.SealProductCostAdapter;
import com.app.core.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.AdapterViewPair;
import org.torbevo.core.CoreUtils;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellAdapter;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.recycler.XRecyclerView;
import org.torbevo.view.StatusView;
import org.torbevo.view.StatusViewManager;

public class SealCostActivity2 extends MyBaseActivity {

    private CellAdapter adapter;
    private List<SealProductCostWrapperModel> list;
    /**
     * The last page applied to the list; within this class only onLoadOk changes it, so a failed
     * load leaves it as it was.
     */
    int pageNow = 1;
    private StatusViewManager statusUIManager;

    XRecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    AdapterViewPair headerTemplate;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SealCostActivity2.class);
    }

    final void loadData(boolean isLoadMore) {
        if (!isLoadMore) {
            String studentNo = "";
            // This branch sends no list request; the header callback receives isLoadMore, which is
            // false here.
            HttpApi.getSealNum(studentNo, new SealCost2HeaderLoadCallback(this, isLoadMore));
        } else {
            // isLoadMore is always true in this branch, so p is pageNow + 1, for example 3 after
            // two pages.
            int p = isLoadMore ? pageNow + 1 : 1;
            HttpApi.getPointHistoryGoods(p, new SealCost2ListCallback(this, isLoadMore));
        }
    }

    /**
     * On load-more the counter goes up even when newData is empty, and the rows are combined with
     * CoreUtils.merge. Otherwise the counter resets to 1 and newData replaces the list. Example:
     * with pageNow at 2, a load-more sets pageNow to 3.
     */
    final void onLoadOk(List<SealProductCostWrapperModel> newData, boolean isLoadMore) {
        if (isLoadMore) {
            pageNow++;
            this.list = (List<SealProductCostWrapperModel>) CoreUtils.merge(this.list, newData);
        } else {
            pageNow = 1;
            this.list = newData;
        }
        // Content is shown first, then replaced by the empty view if the combined list is empty; a
        // first load that returns no rows shows status 1.
        statusUIManager.showContent();
        if (CoreUtils.isCollectionEmpty(list)) {
            statusUIManager.showStatus(1);
        } else if (isLoadMore) {
            if (CoreUtils.isCollectionEmpty(newData)) {
                // An empty page on load-more tells the view there is nothing more to load.
                recyclerView.setNoMore(true);
            }
        }

        // The adapter gets the whole list every time, even when it is empty.
        adapter.setData(this.list);
        stopRefreshOrLoadMore(recyclerView, isLoadMore);
    }

    /**
     * Stops whichever spinner the request started: loadMoreComplete after paging, refreshComplete
     * otherwise.
     */
    private static void stopRefreshOrLoadMore(XRecyclerView recyclerView, boolean isLoadMore) {
        try {
            if (isLoadMore) {
                recyclerView.loadMoreComplete();
            } else {
                recyclerView.refreshComplete();
            }
        } catch (Exception e) {
            // Any exception is rethrown unchecked, so it reaches the caller instead of being
            // swallowed.
            throw new RuntimeException(e);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_stu_seal_cost2;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);

        ActivityUtils.createTitleBar(this, "兑换记录");
        ActivityUtils.setStatusBarBlue(this, false);

        recyclerView = id(R.id.recyclerView);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        layoutManager = ListBuilder.verticalLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration dd = new DividerDecoration(getActivity(), 12.0F);
        // Dividers begin at adapter position 2 and no top edge is drawn.
        dd.setStartPosition(2);
        dd.setDrawTopEdge(false);
        recyclerView.addItemDecoration(dd);

        List<CellItem> cells = new ArrayList<>();
        cells.add(new SealProductCostAdapter(getActivity(), new SealCost2ItemClickListener(this)));
        adapter = new CellAdapter(getActivity(), cells);

        recyclerView.setAdapter(adapter);

        StatusViewManager mgr = StatusViewManager.create(recyclerView);
        mgr.setStatusView(4, new StatusView(R.layout.status_view_loading, null));
        mgr.setStatusView(1, new StatusView(R.layout.layout_emtpy_common_center, null));
        mgr.setStatusView(3, new StatusView(R.layout.status_view_error_local, null));
        mgr.setStatusView(2, new StatusView(R.layout.status_view_error_server, null));
        this.statusUIManager = mgr;

        // The loading view covers the list until onLoadOk shows the content or the empty view.
        statusUIManager.showStatus(4);

        loadData(false);

        // The loading listener is registered after the first request has been sent.
        recyclerView.setLoadingListener(new SealCost2RefreshListener(this));
    }
}
