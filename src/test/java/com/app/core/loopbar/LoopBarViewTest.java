/*
 * Builds a LoopBarView in a 600 by 300 frame and gives it two banners. It then advances the main
 * looper in 4000 ms steps to check that the pages turn and wrap round, that setRun(false) stops
 * them, and that clicking a page passes that page's own model to the item click callback.
 */
package com.app.core.loopbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.app.core.model.GalleryItemModel;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoopBarViewTest {

    /**
     * Minimal banner model. The redirect URL is the image URL with "#go" added, so the two values
     * can be told apart.
     */
    static class Banner implements GalleryItemModel {
        final String image;

        Banner(String image) {
            this.image = image;
        }

        @Override
        public String getBannerImageUrl() {
            return image;
        }

        @Override
        public String getBannerRedirectUrl() {
            return image + "#go";
        }
    }

    @Test
    public void bannersTurnEveryFourSecondsAndAClickReportsItsItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Fresco is set up on this activity before the bar is created and given data.
        Fresco.initialize(activity, null, null, false);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        LoopBarView bar = new LoopBarView(activity, null);
        root.addView(bar, new FrameLayout.LayoutParams(600, 300));
        Banner first = new Banner("https://static.school.example/b1.png");
        Banner second = new Banner("https://static.school.example/b2.png");
        final List<GalleryItemModel> clicked = new ArrayList<>();
        bar.setOnClickCallback(new LoopBarView.ItemClickCallback() {
            @Override
            public void onItemClick(View v, GalleryItemModel model) {
                clicked.add(model);
            }
        });

        bar.setData(Arrays.asList(first, second));
        assertEquals(2, bar.getAdapter().getCount());
        // Each page is tagged with its banner's image URL, so page 0 carries the first banner's
        // URL.
        assertEquals(first.getBannerImageUrl(), bar.pageList.get(0).getTag());

        List<Integer> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Reads the current page after each 4 s period. With two pages the expected reading is
            // 0, 1, 0, so after the last page it wraps back to the first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
            pages.add(bar.getCurrentItem());
        }
        assertEquals(Arrays.asList(0, 1, 0), pages);

        // Once stopped, two more full periods (8000 ms) leave the page at 0.
        bar.setRun(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        assertEquals(0, bar.getCurrentItem());

        // Clicking page 1 must report the second banner itself, the same instance, not a copy.
        bar.pageList.get(1).performClick();
        assertEquals(1, clicked.size());
        assertSame(second, clicked.get(0));
    }
}
