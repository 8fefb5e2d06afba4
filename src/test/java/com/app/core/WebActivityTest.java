/*
 * Drives WebActivity through its static start method. open takes the Intent that start fires from
 * a plain host activity and builds WebActivity from it, so every test covers the same launch path.
 * The tests then call the activity's web view client and chrome client directly, with
 * ShadowWebView standing in for page history. They check URL completion, the web view settings,
 * the visibility of the progress bar and close button, and how back, close and full-screen video
 * interact.
 */
package com.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;

import com.melrimex.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Asserts that the started intent targets WebActivity before building it. setup runs create,
     * start and resume, so the page load has already been requested when open returns.
     */
    private WebActivity open(String url) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(from, url);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void loadsThePageAndShowsProgressUntilItIsFinished() {
        WebActivity activity = open("www.school.example/news/1");
        ShadowWebView web = shadowOf(activity.webview);

        assertEquals("http://www.school.example/news/1", web.getLastLoadedUrl());
        // The web view is expected to sit directly inside the webview_layout container, not
        // elsewhere in the layout.
        assertSame(activity.webview.getParent(), activity.findViewById(R.id.webview_layout));
        assertTrue(activity.webview.getSettings().getJavaScriptEnabled());
        assertFalse(activity.webview.getSettings().getAllowFileAccess());

        activity.myWebViewClient.onPageStarted(activity.webview, "http://www.school.example/news/1", null);
        assertEquals(View.VISIBLE, activity.pb_webview.getVisibility());
        // History is made available before the page finishes. Once the page has finished, the
        // close button is expected to be visible and the progress bar gone.
        web.setCanGoBack(true);
        activity.myWebViewClient.onPageFinished(activity.webview, "http://www.school.example/news/1");
        assertEquals(View.GONE, activity.pb_webview.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_close).getVisibility());
    }

    @Test
    public void backStepsThroughHistoryThenLeavesAndCloseLeavesAtOnce() {
        WebActivity activity = open("https://static.school.example/a.html");
        ShadowWebView web = shadowOf(activity.webview);
        assertEquals("https://static.school.example/a.html", web.getLastLoadedUrl());

        // With history available, the left button steps back one page through goBack and keeps the
        // activity open.
        web.setCanGoBack(true);
        activity.findViewById(R.id.left_btn).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The close button finishes the activity even though history is still available.
        activity.findViewById(R.id.tv_close).performClick();
        assertTrue(activity.isFinishing());

        WebActivity second = open("https://static.school.example/b.html");
        // With no history, back finishes the activity instead of stepping back.
        shadowOf(second.webview).setCanGoBack(false);
        second.onBackPressed();
        assertTrue(second.isFinishing());
    }

    @Test
    public void backLeavesFullScreenVideoBeforeTheHistory() {
        WebActivity activity = open("https://static.school.example/video.html");
        ShadowWebView web = shadowOf(activity.webview);
        final int[] hidden = {0};
        View video = new View(activity);

        // The callback counts how often the player asks for the full-screen view to be hidden, so
        // the test can see that back triggers it once.
        activity.myWebChromeClient.onShowCustomView(video, new WebChromeClient.CustomViewCallback() {
            @Override
            public void onCustomViewHidden() {
                hidden[0]++;
            }
        });
        // While a custom view is shown, the header and the web view are hidden and the container
        // holding the video is visible.
        assertEquals(View.GONE, activity.findViewById(R.id.header).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.customViewContainer).getVisibility());
        assertEquals(View.GONE, activity.webview.getVisibility());

        web.setCanGoBack(true);
        // Back while video is full screen: it must hide the custom view through its callback and
        // not step back through history, even though goBack is possible.
        activity.onBackPressed();

        assertEquals(1, hidden[0]);
        assertEquals(0, web.getGoBackInvocations());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header).getVisibility());
        assertEquals(View.VISIBLE, activity.webview.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
