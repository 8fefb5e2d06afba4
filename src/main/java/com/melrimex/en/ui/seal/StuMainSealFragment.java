/*
 * Shows the student seal page: a collapsing header with the seal count and banners above a
 * two-column grid of seal products loaded page by page. Only loadData starts requests. When
 * loadMore is false, it first reloads the header through SealMainLoadCallback, then requests a
 * product page whose result StuMainListCallback passes to onLoadOk. The PagedListPresenter in
 * listDataWrapper supplies page numbers and receives the data, and the app bar listener switches
 * its refresh on and off. EventBus registration in onCreate2 and unregistration in onDestroy2
 * bracket the two event handlers.
 */
package com.melrimex.en.ui.seal;

import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.Api;
import com.melrimex.teacher.SessionHelper;
import com.melrimex.teacher.R;
import com.melrimex.en.model.SealProductModel;
import com.melrimex.en.ui.adapter.SealProductAdapter;
import com.melrimex.en.ui.event.AccountLevelChangeEvent;
import com.melrimex.en.ui.event.StudentChangeEvent;
import com.app.core.ActivityUtils;
import com.app.core.BaseFragment;
import com.app.core.PagedListPresenter;
import com.app.core.view.TitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.list.GridSpacingDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.recycler.XRecyclerView;
import org.torbevo.view.StatusViewConfig;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StuMainSealFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_stu_seal;
    }

    @Override
    protected void onCreate2(View rootView, @Nullable Bundle savedInstanceState) {
        TitleBar title = ActivityUtils.createTitleBar(this, rootView, "印章");
        title.setLeftVisible(false);
        title.setRightVisible(false);

        // This registration is undone in onDestroy2. The @Subscribe handlers below run on the main
        // thread.
        EventBus.getDefault().register(this);
        AppBarLayout appBarLayout = id(R.id.appBarLayout);
        CollapsingToolbarLayout toolbar = id(R.id.collapsingToolbarLayout);
        // The listener reads listDataWrapper, which is only assigned further down in this method.
        appBarLayout.addOnOffsetChangedListener(new StuMainAppBarListener(this));

        XRecyclerView recyclerView = id(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(true);
        listUIWrapper = ListBuilder.create(getActivity2(), recyclerView);
        listUIWrapper.setLayoutManager(ListBuilder.gridLayoutManager(getActivity(), 2));
        // Rows, columns and both side edges all get the same 15dp gap converted to pixels. The
        // decoration is also given one header and one footer.
        GridSpacingDecoration decor = new GridSpacingDecoration(this.getActivity());
        decor.setRowSpacing(CoreUtils.dp2px(15f), 0);
        decor.setColumnSpacing(CoreUtils.dp2px(15f), 0);
        decor.setLeftEdge(CoreUtils.dp2px(15f), 0);
        decor.setRightEdge(CoreUtils.dp2px(15f), 0);
        decor.setHeaderCount(1);
        decor.setFooterCount(1);
        listUIWrapper.addItemDecoration(decor);
        listUIWrapper.setCells(new CellItem[]{
                new SealProductAdapter(this.getActivity(), new StuMainItemClickListener(this))
        });
        // StuMainRefreshListener connects the presenter's refresh and load-more back to loadData.
        listDataWrapper = new PagedListPresenter(getActivity2(), listUIWrapper, new StuMainRefreshListener(this));
        listDataWrapper.setRefreshEnabled(true);
        listDataWrapper.setLoadMoreEnabled(true);
        // Status 1 is given the shared empty layout.
        listDataWrapper.getStatusView().setStatusView(1, new StatusViewConfig(R.layout.layout_emtpy_common, null));
        // The first load uses loadMore false, so the header is requested together with the first
        // product page.
        loadData(false);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPageVisibleChanged(boolean visible, boolean first, @androidx.annotation.Nullable Bundle arguments) {
        // The first flag is not checked, so every change to visible reloads both the header and
        // the first product page.
        if (visible) {
            loadData(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountLevelChangeEvent event){
        // Both this handler and the StudentChangeEvent handler lead to the same presenter refresh.
        listDataWrapper.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StudentChangeEvent event){
        listDataWrapper.refresh();
    }

    /**
     * Package-private so that StuMainListCallback and StuMainAppBarListener can use the presenter
     * directly.
     */
    PagedListPresenter listDataWrapper;
    private ListBuilder listUIWrapper;

    /**
     * Nothing here orders the header and page responses; each callback updates its own part of the
     * screen. The presenter's refresh arrives here as loadData(true) through
     * StuMainRefreshListener, so that path skips the header and passes true to nextPage.
     */
    final void loadData(boolean loadMore) {
        if(!loadMore){
            loadHeader();
        }
        // The same flag is stored in StuMainListCallback, so the page result or error is matched
        // to the request that asked for it.
        int page = listDataWrapper.nextPage(loadMore);
        Api.getSealList(page, new StuMainListCallback(this,loadMore));
    }

    private void loadHeader() {
        Api.getSealMain(new SealMainLoadCallback(this));
    }

    /**
     * The page is always handed to the presenter first. The session check then decides whether the
     * seal count section is visible and which bottom margin the indicator gets.
     */
    final void onLoadOk(List<SealProductModel> datas, boolean loadMore){
        listDataWrapper.setData(datas, loadMore);
        // Only when both checks are false is the section hidden. For example, hasCampus false with
        // hasStudents true takes the else branch and shows it.
        if (!SessionHelper.hasCampus() && !SessionHelper.hasStudents()) {
            id(R.id.section_num).setVisibility(View.GONE);
            // In this case setData is called a second time with null, right after the real page.
            listDataWrapper.setData(null, loadMore);
            View view = id(R.id.magic_indicator1);
            ViewUtils.LayoutParamsBuilder builder = ViewUtils.LayoutParamsBuilder.of(view);
            // The indicator gets a 7dp bottom margin here, compared with 34dp when the count
            // section is shown.
            builder.setBottomMargin(CoreUtils.dp2px(7f));
            view.setLayoutParams(builder.build());
        } else {
            id(R.id.section_num).setVisibility(View.VISIBLE);
            View view = id(R.id.magic_indicator1);
            ViewUtils.LayoutParamsBuilder builder = ViewUtils.LayoutParamsBuilder.of(view);
            builder.setBottomMargin(CoreUtils.dp2px(34f));
            view.setLayoutParams(builder.build());
        }
    }
}
