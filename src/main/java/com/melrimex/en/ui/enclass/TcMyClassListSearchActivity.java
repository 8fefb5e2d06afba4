/*
 * Teacher class search screen with a text box, a divided result list and a loading view.
 * SearchTextWatcher is attached to the search box and receives this activity. loadData shows the
 * loading view and requests a page of searchClasses for keyword, and SearchActivityListCallback
 * hides the view again and gives the results or an error to the StatusListPresenter.
 */
package com.melrimex.en.ui.enclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.MyClassVOModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.app.core.ActivityUtils;
import com.app.core.StatusListPresenter;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;

public class TcMyClassListSearchActivity extends MyBaseActivity {
    private ListBuilder listUIWrapper;
    StatusListPresenter listDataWrapper;
    /**
     * Sent unchanged to searchClasses; nothing in onCreate2 gives it a value.
     */
    String keyword;
    EditText et_search;
    View loading;

    public static Intent getStartIntent(Context context) {
        Intent i = new Intent(context, TcMyClassListSearchActivity.class);
        return i;
    }

    /**
     * The loading view is shown before each request; only SearchActivityListCallback hides it
     * again.
     */
    final void loadData(boolean loadMore) {
        loading.setVisibility(View.VISIBLE);
        TeacherApi.searchClasses(listDataWrapper.nextPage(loadMore), keyword, new SearchActivityListCallback(this, loadMore));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tc_ac_class_search;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);

        ActivityUtils.setStatusBarWhite(this, false);

        loading = id(R.id.loading);
        // Hidden at start, so the loading view appears only while a search started by loadData is
        // running.
        loading.setVisibility(View.GONE);

        et_search = id(R.id.et_search);

        View tv_cancel = id(R.id.tv_cancel);
        ActivityUtils.setOnClick(tv_cancel, new TcMyClassSearchBackClick(this));

        RecyclerView recyclerView = id(R.id.recyclerView);

        ListBuilder listUI = ListBuilder.create(this, recyclerView);
        listUI.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        // Rows are separated by a 0.5 divider drawn in the given light grey.
        listUI.addItemDecoration(new DividerDecoration(getActivity(), 0.5f, CoreUtils.parseColor("#dddddd")));

        // Each row is bound to MyClassVOModel with the item_class_search layout, and taps go to
        // SearchItemClickListener.
        CellItem cell = new ClassListAdapter(this, getActivity(), MyClassVOModel.class, R.layout.item_class_search, new SearchItemClickListener(this));
        listUI.setCells(cell);
        this.listUIWrapper = listUI;


        // Unlike the other list screens, this presenter is built without a paging listener.
        StatusListPresenter dataWrapper = new StatusListPresenter(this, listUIWrapper);
        listDataWrapper = dataWrapper;

        // The watcher is attached last, after listDataWrapper, which loadData dereferences, has
        // been set.
        et_search.addTextChangedListener(new SearchTextWatcher(this, et_search));
    }
}
