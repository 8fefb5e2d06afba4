/*
 * Teacher class search screen with a history and suggestion popup and a paged result list. Nothing
 * loads on entry: the popup opens after a short delay, and a search starts from the keyboard
 * search key or from a picked history entry, both of which set keyword first. loadData updates the
 * presenter and requests a page of searchClasses for keyword, and Search2ListCallback gives the
 * result to the same presenter.
 */
package com.melrimex.en.ui.enclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.MyClassListAdapter;
import com.melrimex.en.ui.prompt.SearchPopup;
import com.app.core.ActivityUtils;
import com.app.core.PagedListPresenter;

import javax.annotation.Nullable;

import org.torbevo.core.AsyncExecutor;
import org.torbevo.core.CoreUtils;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.recycler.XRecyclerView;

public class TcMyClassListSearchActivity2 extends MyBaseActivity {
    private ListBuilder listUIWrapper;
    PagedListPresenter listDataWrapper;
    /**
     * Set by SearchEditorActionListener and SearchPopListener before they call loadData; it has no
     * value until then.
     */
    String keyword;
    EditText et_search;

    public static Intent getStartIntent(Context context) {
        Intent i = new Intent(context, TcMyClassListSearchActivity2.class);
        return i;
    }

    /**
     * The empty state is updated before the request, and the page number comes from nextPage with
     * the same flag passed to Search2ListCallback.
     */
    final void loadData(boolean loadMore) {
        listDataWrapper.showEmptyState(loadMore);
        TeacherApi.searchClasses(listDataWrapper.nextPage(loadMore), keyword, new Search2ListCallback(this, loadMore));
    }

    /**
     * A new popup is made on each call and anchored to the line_search view; SearchPopListener
     * copies what the user picks into keyword and the box.
     */
    final void showPop() {
        SearchPopup pop = new SearchPopup(getActivity());
        pop.show(getActivity(), null, id(R.id.line_search), new SearchPopListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tc_ac_class_search2;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);

        ActivityUtils.setStatusBarWhite(this, false);

        et_search = id(R.id.et_search);
        // The search key starts a search; other editor actions are ignored by the listener.
        et_search.setOnEditorActionListener(new SearchEditorActionListener(this));

        View tv_cancel = id(R.id.tv_cancel);
        ActivityUtils.setOnClick(tv_cancel, new SearchBackClickListener(this));

        XRecyclerView recyclerView = id(R.id.recyclerView);

        ListBuilder listUI = ListBuilder.create(this, recyclerView);
        listUI.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        listUI.setHorizontalDivider(CoreUtils.dp2px(10.0F));
        listUI.setVerticalDivider(0);
        CellItem cell = new MyClassListAdapter(getActivity(), new SearchItemClickListener2(this));
        listUI.setCells(cell);
        this.listUIWrapper = listUI;


        // Refresh and load-more callbacks from the presenter go through SearchLoadListener into
        // loadData.
        PagedListPresenter dataWrapper = new PagedListPresenter(this, listUIWrapper, new SearchLoadListener(this));
        listDataWrapper = dataWrapper;

        // Every time the box gains focus the popup opens again.
        et_search.setOnFocusChangeListener(new SearchFocusListener(this));
        // The popup opens 500 ms after creation, once the anchor view has been set up, and again
        // through the focus listener.
        AsyncExecutor.getHandler(this).postDelayed(new ShowPopRunnable(this), 500);
    }
}
