/*
 * One pager page showing the elimination records for a single contract. onCreate2 builds a
 * vertical list with a header decoration and one cell type. It wraps the list in a
 * StatusListPresenter with an empty-state layout and hooks an offset listener into the host's app
 * bar when the host provides one. It then starts the load. Api.getOriginCourses delivers results
 * through ElimLessonListCallback, which receives this fragment and the loadMore flag.
 */
package com.melrimex.en.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.Api;
import com.melrimex.teacher.R;
import com.melrimex.en.model.OriginCourseModel;
import com.melrimex.en.ui.adapter.ElimContractAdapter;
import com.app.core.BaseFragment;
import com.app.core.StatusListPresenter;
import com.google.android.material.appbar.AppBarLayout;

import javax.annotation.Nullable;

import org.torbevo.AppBarProvider;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.decoration.HeaderDecoration;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.view.StatusViewConfig;

public class ElimLessonTableFrag extends BaseFragment {
    /**
     * Not assigned in this class; as a package-private field, it is reachable by the load callback
     * and the header adapter.
     */
    OriginCourseModel data;

    /**
     * Package-private so the load callback, which holds this fragment, can reach the presenter.
     */
    StatusListPresenter listDataWrapper;
    private ListBuilder listUIWrapper;
    private AppBarLayout appBarLayout;
    private ElimLessonAppBarListener appBarListener;

    private void loadData(boolean loadMore) {
        // The presenter's state is set before the request goes out, using the same loadMore flag
        // the callback later receives.
        listDataWrapper.showEmptyState(loadMore);
        Api.getOriginCourses(getArguments().getString("contractNo"), new ElimLessonListCallback(this, loadMore));
    }

    /**
     * The contract number is stored in the arguments Bundle, so loadData can still read it after
     * the fragment is recreated.
     */
    public static ElimLessonTableFrag newInstance(Context context, String contractNo) {
        ElimLessonTableFrag f = new ElimLessonTableFrag();
        Bundle b = new Bundle();
        b.putString("contractNo", contractNo);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_lesson_table;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = id(R.id.timeTableGrid);
        ListBuilder builder = ListBuilder.create(this.getActivity(), recyclerView);
        builder.setLayoutManager(ListBuilder.verticalLinearLayoutManager(this.getActivity()));
        builder.addItemDecoration(new HeaderDecoration(getActivity2(), new ElimLessonHeaderAdapter(this)));
        builder.setCells(new CellItem[]{
                new ElimContractAdapter(getActivity2())});
        listUIWrapper = builder;
        listDataWrapper = new StatusListPresenter(getActivity2(), listUIWrapper);
        // layout shown when the list is empty
        listDataWrapper.getStatusView().setStatusView(1, new StatusViewConfig(R.layout.layout_emtpy_common, null));

        // Only hosts implementing AppBarProvider get the listener, and a null app bar also skips
        // it, leaving both fields null.
        if (getActivity() instanceof AppBarProvider) {
            AppBarProvider appBarProvider = (AppBarProvider) getActivity();
            AppBarLayout appBarLayout = appBarProvider.provideAppBarLayout();
            if (appBarLayout != null) {
                this.appBarLayout = appBarLayout;
                appBarListener = new ElimLessonAppBarListener(this);
                appBarLayout.addOnOffsetChangedListener(appBarListener);
            }
        }
        loadData(false);
    }

    /**
     * Visibility changes trigger no reload; data is requested once, from onCreate2.
     */
    @Override
    protected void onPageVisibleChanged(boolean isVisibleToUser, boolean firstTimeVisible, @Nullable Bundle bundle) {

    }

    @Override
    protected void onDestroy2() {
        // The app bar belongs to the host activity, so the listener is removed and both references
        // cleared to stop the bar calling into a destroyed fragment.
        if (appBarLayout != null && appBarListener != null) {
            appBarLayout.removeOnOffsetChangedListener(appBarListener);
        }
        appBarLayout = null;
        appBarListener = null;
    }
}
