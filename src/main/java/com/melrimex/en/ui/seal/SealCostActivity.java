/*
 * Shows the current student's exchange records: a collapsing header with the student's avatar and
 * a paged list of exchanged goods. onCreate2 loads the avatar, builds the list and wraps it in a
 * PagedListPresenter with refresh and load-more turned on, then makes the first load. Each load
 * gets its page number from the presenter. Any load with loadMore false also requests the
 * student's stamp count for the header. SessionHelper must have a current student, because the
 * avatar and the count both read it.
 */
package com.melrimex.en.ui.seal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.HttpApi;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SessionHelper;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.SealProductCostAdapter;
import com.app.core.ActivityUtils;
import com.app.core.PagedListPresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import javax.annotation.Nullable;

import org.torbevo.image.ImageLoader;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.recycler.XRecyclerView;
import org.torbevo.view.StatusView;

public class SealCostActivity extends MyBaseActivity {

    /**
     * Holds the paging state; nextPage(loadMore) gives the page number to request.
     */
    PagedListPresenter listPresenter;
    private ListBuilder listBuilder;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SealCostActivity.class);
    }

    /**
     * The header count is fetched only when loadMore is false, which is the value the first load
     * passes.
     */
    final void loadData(boolean loadMore) {
        if (!loadMore) {
            loadHeaderInfo();
        }
        // The list request is sent in both cases, alongside the header request when loadMore is
        // false. The callback is told which kind of load it answers.
        HttpApi.getPointHistoryGoods(listPresenter.nextPage(loadMore), new SealCostListCallback(this, loadMore));
    }

    private void loadHeaderInfo() {
        HttpApi.getSealNum(SessionHelper.getCurrentStudent().getStudentNo(), new SealNumLoadCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_stu_seal_cost;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);

        ActivityUtils.createTitleBar(this, "兑换记录");
        ActivityUtils.setStatusBarBlue(this, false);

        {
            // getCurrentStudent is dereferenced directly here, so this screen needs a selected
            // student.
            String url = AppHelper.resolveMediaUrl(SessionHelper.getCurrentStudent().getHeadPic());
            ImageLoader.load(this, (ImageView) id(R.id.image), url);
        }


        AppBarLayout mainAppBarLayout = id(R.id.appBarLayout);
        CollapsingToolbarLayout collapsingToolbarLayout = id(R.id.collapsingToolbarLayout);
        // Header offset changes go to SealCostAppBarListener, which holds this activity.
        mainAppBarLayout.addOnOffsetChangedListener(new SealCostAppBarListener(this));


        {
            RecyclerView recyclerView = (XRecyclerView) id(R.id.recyclerView);
            recyclerView.setNestedScrollingEnabled(true);
            ListBuilder listBuilder = ListBuilder.create(getActivity2(), recyclerView);
            listBuilder.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
            DividerDecoration dividerDecoration = new DividerDecoration(getActivity(), 12.0F);
            dividerDecoration.setStartPosition(1);
            dividerDecoration.setDrawTopEdge(true);
            listBuilder.addItemDecoration(dividerDecoration);
            listBuilder.setCells(new SealProductCostAdapter(getActivity(), new SealCostItemClickListener(this)));
            // Stored in the field so the presenter below can be built from it after the block
            // ends.
            this.listBuilder = listBuilder;
        }

        listPresenter = new PagedListPresenter(getActivity2(), listBuilder, new SealCostRefreshListener(this));
        listPresenter.setRefreshEnabled(true);
        listPresenter.setLoadMoreEnabled(true);
        // The presenter's status 1 view is set to the common empty layout.
        listPresenter.getStatusView().setStatusView(1, new StatusView(R.layout.layout_emtpy_common, null));

        // false also triggers the header count request along with the first page request.
        loadData(false);
    }



}
