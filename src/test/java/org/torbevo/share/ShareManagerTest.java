/*
 * Calls the ShareManager singleton's share with targets 2, 3 and 1. Each LoginCallback call is
 * recorded as a string in events, and the main looper is idled after every share so callbacks it
 * posted have run. Target 2 with a redirect URL reports a single success and drops the stored
 * callback. Targets 3 and 2 without a URL report the same error message, and target 1 adds
 * nothing.
 */
package org.torbevo.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.torbevo.social.callback.LoginCallback;
import org.torbevo.social.model.ShareArticle;
import org.torbevo.social.model.SocialAccountInfo;

import java.util.ArrayList;
import java.util.List;

/** Sharing an article to QQ / Qzone as ShareDialogListener does (the QQ app is the SDK stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {

    /**
     * The callback calls in order, with errors carrying their message.
     */
    private final List<String> events = new ArrayList<>();

    private final LoginCallback callback = new LoginCallback() {
        @Override public void onSuccess() { events.add("success"); }
        @Override public void onAccountInfo(SocialAccountInfo info) { events.add("account"); }
        @Override public void onError(Exception e, String message) { events.add("error:" + message); }
        @Override public void onCancel() { events.add("cancel"); }
    };

    @Test
    public void qqShareReportsSuccessOnceAndQzoneAndQqReportAMissingLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app id is set on the singleton before any share.
        ShareManager.getInstance().setQqAppId("app-1");
        ShareArticle article = new ShareArticle();
        article.title = "Campus";
        article.desc = "text";
        article.redirectUrl = "https://share.example/?feedNo=1";

        ShareManager.getInstance().share(2, activity, article, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[success]", events.toString());
        // After reporting, the manager no longer holds the callback.
        assertNull(ShareManager.getInstance().getCallback());

        // Without a redirect URL the next shares have no target link.
        article.redirectUrl = null;
        ShareManager.getInstance().share(3, activity, article, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[success, error:share needs a targetUrl]", events.toString());
        ShareManager.getInstance().share(2, activity, article, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[success, error:share needs a targetUrl, error:share needs a targetUrl]", events.toString());

        ShareManager.getInstance().share(1, activity, article, callback); // weibo: not offered
        shadowOf(Looper.getMainLooper()).idle();
        // Still three events: target 1 produced no callback at all.
        assertEquals(3, events.size());
    }
}
