/*
 * Robolectric tests of PagedListPresenter, paging a five-row in-memory list into an XRecyclerView
 * two rows at a time. Screen plays the app's list code: each loadData asks the presenter for the
 * next page number, then hands back either that slice of server or an error. The presenter decides
 * whether rows are replaced or appended, and whether an empty or error status view or a toast
 * appears. The tests start loads through the recycler view's pull-to-refresh and load-more paths,
 * then read back the bound rows and the visible status view.
 */
package com.app.core;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.recycler.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagedListPresenterTest {

    public static class ListActivity extends BaseActivity {
        XRecyclerView recyclerView;

        @Override
        protected int getLayoutId() {
            return R.layout.layout_emtpy_common;
        }

        @Override
        protected void onCreate2(View contentView, @Nullable Bundle savedInstanceState) {
            super.onCreate2(contentView, savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            recyclerView = new XRecyclerView(this);
            root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Replaces the content set from getLayoutId with a FrameLayout that holds only the
            // XRecyclerView.
            setContentView(root);
        }
    }

    static class TextCell extends CellItem {
        TextCell(ListActivity activity) {
            super(activity, null);
        }

        @Override
        protected int getLayoutId() {
            // No layout resource is used; createView builds each row as a bare TextView instead.
            return 0;
        }

        @Override
        public AdapterItemView createView(ViewGroup parent) {
            return new AdapterItemView(new TextView(getActivity()));
        }

        @Override
        public boolean isForViewType(Object data, int position) {
            // Accepts every String, which covers all rows in these tests.
            return data instanceof String;
        }

        @Override
        public void onBindView(Object data, int position, AdapterItemView holder) {
            ((TextView) holder.itemView).setText((String) data);
        }
    }

    /** A screen's list code as the app writes it: pull calls loadData(true), load-more loadData(false). */
    class Screen implements PagedListPresenter.PagingListener {
        final List<Integer> pagesAsked = new ArrayList<>();
        String error;

        void loadData(boolean flag) {
            // Called first on every load with the same flag; shownStatus later shows what ended up
            // on screen.
            presenter.showEmptyState(flag);
            // Going by pagesAsked, the first load and each pull get 1, and each load-more gets the
            // page after the last one.
            int page = presenter.nextPage(flag);
            pagesAsked.add(page);
            if (error != null) {
                presenter.showError(flag, error);
                return;
            }
            // Two rows per page. Page 3 gives from 4 and the slice [4,5), which is "e". Page 4
            // gives from 6 clamped to 5, an empty slice.
            int from = Math.min(server.size(), (page - 1) * 2);
            presenter.setData(new ArrayList<>(server.subList(from, Math.min(server.size(), from + 2))), flag);
        }

        @Override
        public void onLoadMore() {
            loadData(false);
        }

        @Override
        public void onRefresh() {
            loadData(true);
        }
    }

    ListActivity activity;
    PagedListPresenter presenter;
    Screen screen;
    List<String> server;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        ListBuilder lb = ListBuilder.create(activity, activity.recyclerView);
        lb.setCells(new TextCell(activity));
        presenter = new PagedListPresenter(activity, lb);
        screen = new Screen();
        presenter.setListener(screen);
        // Five rows, so pages 1 to 3 hold a-b, c-d and e.
        server = new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e"));
    }

    private List<String> shownRows() {
        // Measures and lays out at a tall size so the few rows in these tests are all bound as
        // children; holders that are not AdapterItemView are skipped.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            View v = activity.recyclerView.getChildAt(i);
            if (activity.recyclerView.getChildViewHolder(v) instanceof AdapterItemView) {
                rows.add(((TextView) v).getText().toString());
            }
        }
        return rows;
    }

    /** The status view on screen over the list, or 0 when the list shows. */
    private int shownStatus() {
        // Codes 1 to 4 are tried in order and the first visible one wins. The tests expect 1 for
        // an empty result and 2 for an error.
        for (int code : new int[]{1, 2, 3, 4}) {
            View v = presenter.getStatusView().getStatusView(code);
            if (v != null && v.getVisibility() == View.VISIBLE) {
                return code;
            }
        }
        return 0;
    }

    private void scrollToEnd() {
        shownRows();
        // Lays out the rows, then reports an idle scroll state, which here starts the load-more
        // path.
        activity.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void firstLoadPullAndLoadMoreWalkThePages() {
        screen.loadData(false);
        assertEquals(Arrays.asList("a", "b"), shownRows());

        // Pull to refresh: page 1 again, rows replaced, not appended.
        server.set(0, "a2");
        // The refresh reaches the listener's onRefresh, so page 1 is fetched again.
        activity.recyclerView.refresh();
        assertEquals(Arrays.asList("a2", "b"), shownRows());

        // Load more twice: pages 2 and 3 appended.
        scrollToEnd();
        scrollToEnd();
        assertEquals(Arrays.asList("a2", "b", "c", "d", "e"), shownRows());

        // Past the last page: nothing added, and no further load-more is asked.
        scrollToEnd();
        // The first of these two calls asks for page 4 and gets no rows; the second must ask for
        // nothing.
        scrollToEnd();
        // 1 from the first load, 1 from the pull, then 2, 3 and 4 from load-more; the last scroll
        // adds no entry.
        assertEquals(Arrays.asList(1, 1, 2, 3, 4), screen.pagesAsked);
        assertEquals(5, presenter.getItems().size());
    }

    @Test
    public void emptyResultAndErrorsShowStatusOrToast() {
        server.clear();
        screen.loadData(false);
        // An empty first page with no rows shows status 1.
        assertEquals(1, shownStatus());

        screen.error = "加载失败";
        screen.loadData(false);
        // An error with no rows on screen shows status 2 rather than a toast.
        assertEquals(2, shownStatus());

        // With rows on screen an error keeps the rows and only shows a toast.
        screen.error = null;
        server.addAll(Arrays.asList("x", "y", "z"));
        // With x, y and z on the server, the first page shows x and y and hides the status view.
        screen.loadData(false);
        assertEquals(0, shownStatus());
        screen.error = "网络错误";
        // This load-more fails, so the rows stay x and y and only the toast carries the message.
        scrollToEnd();
        assertEquals(Arrays.asList("x", "y"), shownRows());
        // The toast uses a custom view; its text is in tv_content_default.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content_default);
        assertEquals("网络错误", toast.getText().toString());
    }

    @Test
    public void disabledGesturesStartNoLoad() {
        screen.loadData(false);
        // Both setters return the presenter, so the calls chain.
        presenter.setRefreshEnabled(false).setLoadMoreEnabled(false);
        presenter.refresh();
        scrollToEnd();
        // Only the first load asked for a page; neither the refresh nor the idle scroll reached
        // loadData.
        assertEquals(Arrays.asList(1), screen.pagesAsked);
    }
}
