/*
 * Checks that StatusViewManager wraps a body view in place and switches between status layouts and
 * the content. setUp builds a page holding the body and a footer and creates a manager on the
 * body. It registers layouts for codes 4, 1 and 2, and code 2 gets a click listener that counts
 * retries. The tests read which status view is visible, its text, and the body's visibility after
 * each switch.
 */
package org.torbevo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrimex.teacher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusViewManagerTest {

    Activity activity;
    LinearLayout page;
    TextView body;
    View footer;
    StatusViewManager manager;
    /**
     * Counts clicks on the server-error view. It is read after performClick.
     */
    int retries;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        page = new LinearLayout(activity);
        body = new TextView(activity);
        footer = new View(activity);
        page.addView(body);
        page.addView(footer);
        activity.setContentView(page);
        manager = StatusViewManager.create(body);
        // 4：加载中，1：空数据，3：本地错误，2：服务器错误
        manager.setStatusView(4, new StatusViewConfig(R.layout.status_view_loading, null));
        manager.setStatusView(1, new StatusViewConfig(R.layout.layout_emtpy_common_center, null));
        // Unlike the other two codes, this registration carries a listener, which the click in the
        // first test triggers.
        manager.setStatusView(2, new StatusView(R.layout.status_view_error_server, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retries++;
            }
        }));
    }

    private String shownText(int status) {
        View v = manager.getStatusView(status);
        // Gives null for a status view that exists but is not visible, so asserting null means
        // that status is hidden.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v.findViewById(R.id.status_text)).getText().toString() : null;
    }

    @Test
    public void loadingThenErrorThenContent() {
        manager.showStatus(4);
        assertEquals("加载中...", shownText(4));
        // The body is made INVISIBLE, not GONE, while a status shows.
        assertEquals(View.INVISIBLE, body.getVisibility());

        manager.showStatus(2);
        // Showing a second status hides the first.
        assertNull(shownText(4));
        assertEquals("加载失败，请稍后重试", shownText(2));
        manager.getStatusView(2).performClick();
        assertEquals(1, retries);

        manager.showContent();
        assertNull(shownText(2));
        assertEquals(View.VISIBLE, body.getVisibility());
    }

    @Test
    public void wrapsInPlaceAndSharesTheWrapper() {
        // The content keeps its place between its siblings, inside one wrapper.
        View wrapper = page.getChildAt(0);
        // create already put the wrapper at index 0, the body's old slot, so the footer stays at
        // index 1.
        assertSame(wrapper, body.getParent());
        assertSame(footer, page.getChildAt(1));
        // A second manager on the same body reuses the existing wrapper: the parent is unchanged
        // and the page still has two children.
        StatusViewManager second = StatusViewManager.create(body);
        assertSame(wrapper, body.getParent());
        assertEquals(2, page.getChildCount());

        // A code without a layout only hides the content.
        second.showStatus(3);
        assertNull(second.getStatusView(3));
        assertEquals(View.INVISIBLE, body.getVisibility());
        // The second manager's switch leaves the first manager's empty view not visible.
        assertTrue(manager.getStatusView(1).getVisibility() != View.VISIBLE);
    }
}
