/*
 * Teacher-side list of classes for one tab, chosen by a "type" argument of ongoing, notstart or
 * completed. loadData calls the matching TeacherApi list method with the presenter's next page
 * number, and ListCallback filters the returned classes by status on the client before passing
 * them to the presenter. TcMyClassRefreshListener handles the presenter's refresh and load-more
 * callbacks, and row taps go to TcMyClassItemClick.
 */
package com.melrimex.en.ui.enclass;

import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.MyClassVOListModel;
import com.melrimex.en.model.MyClassVOModel;
import com.melrimex.en.ui.adapter.MyClassListAdapter;
import com.app.core.BaseFragment;
import com.app.core.PagedListPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.recycler.XRecyclerView;

public class TcMyClassListFragment extends BaseFragment {
    /**
     * Set in onCreate2 from the arguments; ListCallback reads it to decide which status filter
     * applies.
     */
    private String type;//ongoing:教学中。notstart：未开课。completed:已结课

    private ListBuilder listUIWrapper;
    private PagedListPresenter listDataWrapper;

    /**
     * The presenter state is updated before the request starts, and the page number comes from
     * nextPage with the same load-more flag.
     */
    final void loadData(boolean loadMore) {
        listDataWrapper.showEmptyState(loadMore);

        // This local value is read fresh from the arguments and hides the field; a type other than
        // the three known values sends no request.
        String type = CoreUtils.getBundleString(getArguments(), "type");
        if(type.equals("ongoing")){
            TeacherApi.listOngoingClasses(listDataWrapper.nextPage(loadMore), new ListCallback(loadMore));
        }else if(type.equals("notstart")){
            TeacherApi.listNotStartedClasses(listDataWrapper.nextPage(loadMore), new ListCallback(loadMore));
        }else if(type.equals("completed")){
            TeacherApi.listCompletedClasses(listDataWrapper.nextPage(loadMore), new ListCallback(loadMore));
        }
    }

    public static TcMyClassListFragment newInstance(String type) {
        TcMyClassListFragment fragment = new TcMyClassListFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tc_frag_class;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        type = getArguments().getString("type");

        XRecyclerView recyclerView = id(R.id.recyclerView);

        ListBuilder listUI = ListBuilder.create(getActivity2(), recyclerView);
        listUI.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        listUI.setHorizontalDivider(CoreUtils.dp2px(10.0F));
        listUI.setVerticalDivider(0);
        CellItem cell = new MyClassListAdapter(getActivity(), new TcMyClassItemClick(this));
        listUI.setCells(cell);
        this.listUIWrapper = listUI;


        PagedListPresenter dataWrapper = new PagedListPresenter(getActivity2(), listUIWrapper, new TcMyClassRefreshListener(this));
        // Load more is turned off only for the ongoing tab; the other two tabs can ask for further
        // pages.
        dataWrapper.setLoadMoreEnabled("ongoing".equals(type)?false:true);
        listDataWrapper = dataWrapper;

        loadData(false);
    }

    @Override
    protected void onDestroy2() {

    }

    @Override
    protected void onPageVisibleChanged(boolean visible, boolean firstTime, @javax.annotation.Nullable Bundle savedInstanceState) {

    }


    /**
     * Filters each successful page by class status before giving it to the presenter, together
     * with the load-more flag of the request that created it.
     */
    private class ListCallback extends ResultCallback<MyClassVOListModel>{
        private boolean loadMore;
        public ListCallback(boolean loadMore){
            this.loadMore = loadMore;
        }
        @Override
        public void onResult(HttpRequest httpRequest, boolean success, HttpError httpError, MyClassVOListModel myClassVOListModel) {
            if(success){
                List<MyClassVOModel> result = new ArrayList<>();
                // The ongoing tab keeps only "in_progress" classes; for example a page of
                // in_progress, finish, in_progress gives two rows.
                if(type.equals("ongoing")){
                    for (int i = 0; i < CoreUtils.collectionSize(myClassVOListModel.getResult()); i++) {
                        MyClassVOModel temp = myClassVOListModel.getResult().get(i);
                        if ("in_progress".equals(temp.getStatus())) {
                            result.add(myClassVOListModel.getResult().get(i));
                        }
                    }
                }
                else if(type.equals("completed")){
                    // Filtering happens after the server has paged, so a page can show fewer rows
                    // than it received, even none.
                    for (int i = 0; i < CoreUtils.collectionSize(myClassVOListModel.getResult()); i++) {
                        MyClassVOModel temp = myClassVOListModel.getResult().get(i);
                        if ("finish".equals(temp.getStatus())) {
                            result.add(myClassVOListModel.getResult().get(i));
                        }
                    }
                }
                else{
                    // Classes for the notstart tab are passed through unfiltered.
                    result = myClassVOListModel.getResult();
                }

                // The load-more flag decides whether this page replaces the list or is added to it.
                listDataWrapper.setData(result, loadMore);
            }else{
                // The server message is shown when there is one, otherwise the fixed text for a
                // failed load.
                listDataWrapper.showError(loadMore, CoreUtils.toStringOr(httpError.message, "加载失败"));
            }
        }
    };
}
