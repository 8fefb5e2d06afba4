/*
 * Lists training videos page by page, with a search box and two sort tabs. onCreate2 wires the
 * back button and the search watcher, then builds the recycler with a divider, the video adapter
 * and a PagedListPresenter, and finally sets up the tabs. loadData turns the presenter's paging
 * state, the current sort key and the keyword into a TeacherApi request. onEvent listens for the
 * UrlWrapper posted when a training video starts and bumps the play count of each loaded item with
 * that code. It then re-binds the list.
 */
package com.melrimex.en.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.TeacherTrainVideoModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.TrainVideoAdapter;
import com.app.core.ActivityUtils;
import com.app.core.PagedListPresenter;

import java.util.Collection;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.recycler.XRecyclerView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 练习视频列表
 */
public class TrainVideoListActivity extends MyBaseActivity {
    /**
     * orderType indexes this array and must stay within 0..3. The default of 1 selects
     * "broadcast_num_desc".
     */
    String[] orderTypes =  {
        "broadcast_num_asc", "broadcast_num_desc", "create_asc", "create_desc"};
    int orderType = 1;
    /**
     * Search keyword sent with every page request. It stays null until something assigns it.
     */
    String keyword;
    View loading;
    PagedListPresenter listDataWrapper;
    private ListBuilder listUIWrapper;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, TrainVideoListActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tc_ac_train_video;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);
        ActivityUtils.setStatusBarBlue(this, false);
        EventBus.getDefault().register(this);

        ActivityUtils.setOnClick(id(R.id.iv_back), new BackClickCallback(this));
        loading = id(R.id.loading);


        EditText searchText = id(R.id.et_search);
        searchText.addTextChangedListener(new SearchTextWatcher(this, searchText, searchText));

        listUIWrapper = ListBuilder.create(this, (XRecyclerView) id(R.id.recyclerView));
        listUIWrapper.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        DividerDecoration decor = new DividerDecoration(getActivity(), 15);
        // The divider is drawn from adapter position 1 onward, so position 0 gets none.
        decor.setStartPosition(1);
        listUIWrapper.addItemDecoration(decor);
        listUIWrapper.setCells(new CellItem[]{new TrainVideoAdapter(getActivity(), new VideoItemClickListener(this))});
        // The presenter owns the item list and page counter. It pushes results into listUIWrapper,
        // and RefreshListener is attached for refresh and paging.
        listDataWrapper = new PagedListPresenter(this, listUIWrapper, new RefreshListener(this));

        // Runs last, because selecting a tab may lead to loadData, which needs listDataWrapper to
        // exist.
        setupTab();
    }

    /**
     * loadMore=false restarts paging. The current sort key and search keyword go with every page request.
     */
    final void loadData(boolean loadMore) {
        // showEmptyState gets the same flag before nextPage(loadMore) works out which page to
        // request.
        listDataWrapper.showEmptyState(loadMore);
        TeacherApi.listTrainVideos(listDataWrapper.nextPage(loadMore), orderTypes[orderType], keyword, new VideoListCallback(this, loadMore));
    }

    private void setupTab() {
        OrderIconUpdater iconUpdater = new OrderIconUpdater(this);
        // Both tabs share one iconUpdater and are added with the same argument 2. selectAt(0, 2)
        // then makes the first tab the initial choice.
        SingleChoiceGroup cg = new SingleChoiceGroup(this, id(R.id.section_tab));
        cg.addItem(0, R.id.item_count, 2, iconUpdater);
        cg.addItem(1, R.id.item_duration, 2, iconUpdater);
        cg.setSelectListener(new OrderSelectListener(this));
        cg.selectAt(0, 2);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Scans every loaded item. Each item whose code matches gets its count raised by one and the
     * whole list is re-bound. Items sharing a code are each incremented.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UrlWrapper param) {
        for (int i = 0; i < CoreUtils.collectionSize((Collection) listDataWrapper.getItems()); i++) {
            TeacherTrainVideoModel video = (TeacherTrainVideoModel) listDataWrapper.getItems().get(i);
            if (param.getUrl().equals(video.getCode())) {
                video.setBroadcastNum(video.getBroadcastNum() + 1);
                listUIWrapper.setData(listDataWrapper.getItems());
            }
        }
    }

}
