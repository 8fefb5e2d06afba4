/*
 * Robolectric tests that drive BaseActivity subclasses through a real lifecycle and check what
 * screens rely on. The layout from getLayoutId is inflated and handed to onCreate2. Registered
 * lifecycle observers hear each step in order. The activity is listed in ActivityStack only while
 * alive, and a dialog shown through DialogManager is closed on destroy. Further tests cover the
 * TitleBar built by ActivityUtils and the left-edge swipe back, which a subclass can switch off
 * through enableSlideBack. The swipe helper feeds made-up touch events straight into the root view
 * under android.R.id.content.
 */
package com.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.core.prompt.DialogManager;
import com.app.core.prompt.MyAlertDialog;
import com.app.core.view.TitleBar;
import com.melrimex.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.torbevo.ActivityStack;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen as the app writes them: a layout id, onCreate2/onDestroy2, presenters registered as observers. */
    public static class ScreenActivity extends BaseActivity {
        /**
         * Shared with the presenter, which appends its callbacks here next to this activity's own
         * page-visibility entries, so one list records the combined order.
         */
        final List<String> events = new ArrayList<>();
        View contentView;
        boolean destroyed2;

        @Override
        protected int getLayoutId() {
            // Reuses the title bar layout, so tb_title, tb_right and tb_left exist in the content
            // view.
            return R.layout.app_title_bar;
        }

        @Override
        protected void onCreate2(View contentView, @Nullable Bundle savedInstanceState) {
            this.contentView = contentView;
            // Registered before super.onCreate2 runs; the expected event list begins with this
            // presenter's "create".
            addLifeCircleObserver(new RecordingPresenter(this, contentView, events));
            super.onCreate2(contentView, savedInstanceState);
        }

        @Override
        protected void onPageVisibleChanged(boolean isReallyVisible, boolean firstLaunch, @Nullable Bundle ext) {
            super.onPageVisibleChanged(isReallyVisible, firstLaunch, ext);
            // Logged after super runs. In the expected list, each "page" entry follows the
            // presenter's "visible" or "invisible" for the same change.
            events.add("page " + isReallyVisible + " " + firstLaunch);
        }

        @Override
        protected void onDestroy2() {
            super.onDestroy2();
            destroyed2 = true;
        }
    }

    /**
     * A lifecycle observer that writes one short string per callback into the shared list.
     */
    static class RecordingPresenter extends LifeCyclePresenter {
        final List<String> events;

        RecordingPresenter(BaseActivity activity, View root, List<String> events) {
            super(activity, root);
            this.events = events;
        }

        @Override public void onCreate() { events.add("create"); }
        @Override public void onStart() { events.add("start"); }
        @Override public void onStop() { events.add("stop"); }
        @Override public void onVisible() { events.add("visible"); }
        @Override public void onInvisible() { events.add("invisible"); }

        @Override
        public void onDestroy() {
            events.add("destroy");
            // The base destroy runs after the entry is recorded; the first test then expects
            // lifeCircleObservers to be empty.
            super.onDestroy();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            events.add("result " + requestCode + " " + resultCode);
        }
    }

    /**
     * The same screen with slide-back turned off, used to check that the content then sits
     * directly under android.R.id.content.
     */
    public static class NoSlideActivity extends ScreenActivity {
        @Override
        protected boolean enableSlideBack() {
            return false;
        }
    }

    @Test
    public void screenRunsThroughOnCreate2AndOnDestroy2AndTellsItsObservers() {
        // setup() runs create, start, resume and makes the activity visible, so the screen is
        // fully shown before the assertions.
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = controller.get();

        assertNotNull(activity.contentView.findViewById(R.id.tb_title));
        assertSame(activity.contentView.findViewById(R.id.tb_title), activity.id(R.id.tb_title));
        assertTrue(ActivityStack.getActivities().contains(activity));
        MyAlertDialog dialog = MyAlertDialog.newDialog(activity).message("m").buttonRight("ok");
        DialogManager.show(activity, dialog);
        assertTrue(dialog.isShowing());

        // A pause and resume round trip yields an invisible/visible pair; the second visible
        // "page" entry has firstLaunch false.
        controller.pause().resume();
        // Called directly; the observer receives the same codes and records "result 7 -1", where
        // -1 is Activity.RESULT_OK.
        activity.onActivityResult(7, -1, null);
        controller.pause().stop().destroy();

        // Expected order: the presenter's create and start, then one visible or invisible entry
        // per resume or pause, each followed by its page entry, and finally stop and destroy,
        // which have no page entry of their own.
        assertEquals(java.util.Arrays.asList("create", "start", "visible", "page true true",
                "invisible", "page false false", "visible", "page true false", "result 7 -1",
                "invisible", "page false false", "stop", "destroy"), activity.events);
        assertTrue(activity.destroyed2);
        assertFalse(ActivityStack.getActivities().contains(activity));
        // The dialog shown through DialogManager is dismissed once the activity is destroyed.
        assertFalse(dialog.isShowing());
        // the presenter took itself off the list on destroy
        assertTrue(activity.lifeCircleObservers.isEmpty());
    }

    @Test
    public void titleBarShowsTitleRightButtonAndGoesBack() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();

        // The bar is built over views already in the inflated layout, and the right button starts
        // hidden.
        TitleBar bar = ActivityUtils.createTitleBar(activity, "课堂表现");
        TextView title = activity.findViewById(R.id.tb_title);
        TextView right = activity.findViewById(R.id.tb_right);
        assertEquals("课堂表现", title.getText().toString());
        assertEquals(View.GONE, right.getVisibility());

        final int[] clicks = {0};
        bar.setRightButton("批量上传", new UICallback() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        });
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("批量上传", right.getText().toString());
        right.performClick();
        assertEquals(1, clicks[0]);

        // An empty label with a null callback hides the right button again.
        bar.setRightButton("", null);
        assertEquals(View.GONE, right.getVisibility());
        bar.setLeftVisible(false);
        assertEquals(View.GONE, activity.findViewById(R.id.tb_left).getVisibility());

        // Hiding the back button does not remove its click handler; performClick still finishes
        // the activity.
        activity.findViewById(R.id.tb_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void swipeFromTheLeftEdgeGoesBackOnlyWhenDraggedFarEnough() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // With slide-back on, this child is the swipe layout rather than contentView. A manual
        // layout gives it a 900x1600 size, because nothing else measures it in this test.
        View layout = content.getChildAt(0);
        layout.layout(0, 0, 900, 1600);

        // The swipe starts at the edge (x=5) but only reaches 200, so the activity stays and the
        // content returns to translationX 0.
        swipe(layout, 5, 200);
        assertFalse(activity.isFinishing());
        assertEquals(0f, activity.contentView.getTranslationX(), 0f);

        // This swipe goes far enough, but it starts at x=100, away from the edge.
        swipe(layout, 100, 800);
        assertFalse("a swipe not starting at the edge does nothing", activity.isFinishing());

        // From the edge to 600 of the 900 px width is far enough, and the activity finishes.
        swipe(layout, 5, 600);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void slideBackCanBeTurnedOff() {
        NoSlideActivity activity = Robolectric.buildActivity(NoSlideActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View layout = content.getChildAt(0);
        assertSame("the layout is not wrapped", activity.contentView, layout);
        layout.layout(0, 0, 900, 1600);

        swipe(layout, 5, 600);
        assertFalse(activity.isFinishing());
    }

    /**
     * Sends DOWN at fromX, then five MOVEs in even steps 10 ms apart, then UP at toX, all at
     * y=300. For a swipe from 5 to 600 the moves pass through 124, 243, 362, 481 and 600.
     */
    private static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        for (int i = 1; i <= 5; i++) {
            float x = fromX + (toX - fromX) * i / 5;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 300, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 300, 0));
    }
}
