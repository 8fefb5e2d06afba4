/*
 * A Robolectric test that loads a BaseFragment subclass as the root fragment of a BaseActivity and
 * checks its view lookups, visibility callbacks, back handling and destroy. The host supplies only
 * a layout with the container view. The fragment records its onCreate2, onPageVisibleChanged and
 * onDestroy2 calls, so the whole sequence can be compared at the end.
 */
package com.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import com.melrimex.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class HostActivity extends BaseActivity {
        @Override
        protected int getLayoutId() {
            // This layout holds R.id.webview_layout, the container passed to loadRootFragment.
            return R.layout.app_webview;
        }
    }

    public static class PageFragment extends BaseFragment {
        final List<String> events = new ArrayList<>();
        View contentView;
        boolean consumeBack;

        @Override
        protected int getLayoutId() {
            return R.layout.app_title_bar;
        }

        @Override
        protected void onCreate2(View contentView, @Nullable Bundle savedInstanceState) {
            super.onCreate2(contentView, savedInstanceState);
            this.contentView = contentView;
            events.add("create2");
        }

        @Override
        protected void onPageVisibleChanged(boolean visible, boolean first, @Nullable Bundle b) {
            events.add(visible + " " + first);
        }

        @Override
        protected void onDestroy2() {
            events.add("destroy2");
        }

        @Override
        public boolean onBackPressedSupport() {
            // Returning true consumes the back press. Otherwise the base decides, and in this test
            // the activity then finishes.
            return consumeBack || super.onBackPressedSupport();
        }
    }

    @Test
    public void rootFragmentIsCreatedToldOfVisibilityAndAskedAboutBack() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        PageFragment fragment = new PageFragment();
        activity.loadRootFragment(R.id.webview_layout, fragment);
        // Runs the pending fragment transaction so the fragment's view exists before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(fragment.contentView, fragment.getView());
        assertSame(fragment.contentView.findViewById(R.id.tb_title), fragment.id(R.id.tb_title));
        assertSame(fragment.id(R.id.tb_right), fragment.findViewById(R.id.tb_right));
        assertSame(activity, fragment.getActivity2());

        // a pager turning the page away and back
        fragment.setUserVisibleHint(false);
        // Hiding and then showing records "false false" and "true false"; firstLaunch is true only
        // on the first visible call.
        fragment.setUserVisibleHint(true);

        fragment.consumeBack = true;
        // With consumeBack set, the fragment takes the back press and the activity keeps running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        fragment.consumeBack = false;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        controller.pause().stop().destroy();
        // Destroying the host adds one last "false false" before "destroy2".
        assertEquals(Arrays.asList("create2", "true true", "false false", "true false", "false false", "destroy2"),
                fragment.events);
    }
}
