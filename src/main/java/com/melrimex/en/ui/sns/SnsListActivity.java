/*
 * Shows the paged feed list. onCreate2 sets up a vertical list with SnsItemAdapter inside a
 * PagedListPresenter and calls loadData, which requests from FeedApi the page the presenter picks.
 * SnsListLoadCallback sorts the result newest first and hands it to listDataWrapper. Sharing an
 * item opens ShareDialog, activity results are forwarded to ShareManager, and AudioPlayer is
 * released on destroy.
 */
package com.melrimex.en.ui.sns;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.FeedApi;
import com.melrimex.teacher.R;
import com.melrimex.en.model.SnsItemModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.SnsItemAdapter;
import com.melrimex.en.ui.prompt.ShareDialog;
import com.app.core.ActivityUtils;
import com.app.core.PagedListPresenter;

import javax.annotation.Nullable;

import org.torbevo.audio.player.AudioPlayer;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.recycler.XRecyclerView;
import org.torbevo.share.ShareManager;

public class SnsListActivity extends MyBaseActivity {

    /**
     * Package-private so SnsListLoadCallback can deliver data into it; onCreate2 assigns it before
     * the first loadData.
     */
    PagedListPresenter listDataWrapper;
    private ListBuilder listUIWrapper;

    /**
     * The returned intent opens this screen.
     */
    public static Intent getStartIntent(Context context){
        Intent itt = new Intent(context, SnsListActivity.class);
        return itt;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_sns;
    }

    @Override
    protected void onCreate2(View root, @Nullable Bundle savedInstanceState) {
        super.onCreate2(root, savedInstanceState);

        ActivityUtils.createTitleBar(this, "成长足迹");

        ActivityUtils.setStatusBarBlue(this, false);

        XRecyclerView recyclerView = (XRecyclerView) id(R.id.recyclerView);

        ListBuilder builder = ListBuilder.create(this, recyclerView);
        builder.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        DividerDecoration divider = new DividerDecoration(getActivity(), 15.0F);
        divider.setStartPosition(1);
        divider.setDrawTopEdge(true);
        builder.addItemDecoration(divider);
        // Row clicks go to SnsListItemBinder, whose handler is empty, and share actions go to
        // SnsItemShareListener.
        builder.setCells(new SnsItemAdapter(getActivity(), new SnsListItemBinder(this), new SnsItemShareListener(this)));
        this.listUIWrapper = builder;

        this.listDataWrapper = new PagedListPresenter(this, this.listUIWrapper, new SnsListPagingListener(this));

        loadData(false);

        // SnsListScrollListener releases the playing video once its row leaves the visible range.
        recyclerView.addOnScrollListener(new SnsListScrollListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ShareManager receives every activity result this screen gets, after the base class has
        // handled it.
        ShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        // Releases AudioPlayer, which the rows' audio play buttons drive.
        AudioPlayer.release();
    }

    final void loadData(boolean loadMore) {
        listDataWrapper.showEmptyState(loadMore);
        // nextPage decides which page is requested from the load-more flag; the same flag goes to
        // the result callback.
        FeedApi.getSnsFeed(listDataWrapper.nextPage(loadMore), new SnsListLoadCallback(this, loadMore));
    }

    final void share(SnsItemModel item) {
        // A new dialog and listener are created on each call, which ties the platform choice to
        // this item.
        ShareDialog dialog = new ShareDialog(getActivity(), new ShareDialogListener(this, item));
        dialog.show();
    }
}
