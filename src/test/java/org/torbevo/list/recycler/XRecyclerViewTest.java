/*
 * Drives pull-to-refresh by feeding synthetic touch events straight to onTouchEvent. After layout
 * the RefreshHeader is child 0 of the list. A short pull lets the header fall back to zero height
 * without calling the listener. A long pull enters the refreshing state and calls onRefresh once,
 * and refreshComplete resets the header.
 */
package org.torbevo.list.recycler;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.torbevo.list.ListBuilder;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XRecyclerViewTest {

    private static void drag(XRecyclerView rv, float fromY, float toY) {
        // Every event shares one timestamp; only the y positions matter here.
        long t = SystemClock.uptimeMillis();
        rv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        // Moves go in 20 px steps; both drags below span a multiple of 20, so the last move lands
        // exactly on toY.
        for (float y = fromY + 20; y <= toY; y += 20) {
            rv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        rv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void pullingFarEnoughStartsARefreshUntilItCompletes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final XRecyclerView rv = new XRecyclerView(activity);
        activity.setContentView(rv);
        // No cells or data: the pull only involves the header.
        ListBuilder.create(activity, rv).setCells();
        // Layout is needed so the header exists as child 0.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        final List<String> events = new ArrayList<>();
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                events.add("refresh");
            }

            @Override
            public void onLoadMore() {
                events.add("more");
            }
        });
        RefreshHeader header = (RefreshHeader) rv.getChildAt(0);

        // A short pull springs back.
        drag(rv, 100, 200);
        assertEquals(0, events.size());
        assertEquals(0, header.getVisibleHeight());

        // A 400 px drag, twenty moves, is far enough to start the refresh.
        drag(rv, 100, 500);
        assertEquals("[refresh]", events.toString());
        assertEquals(RefreshHeader.STATE_REFRESHING, header.getState());
        // The header's first child shows the refreshing label.
        assertEquals("正在刷新...", ((TextView) header.getChildAt(0)).getText().toString());

        // Ends the refresh; the header goes back to normal and collapses to zero height.
        rv.refreshComplete();
        assertEquals(RefreshHeader.STATE_NORMAL, header.getState());
        assertEquals(0, header.getVisibleHeight());
    }
}
