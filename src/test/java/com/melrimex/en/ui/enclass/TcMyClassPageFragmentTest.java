/*
 * Signs in as a teacher, opens the second footer tab of the main screen, and switches between its
 * three class lists, checking that each list shows its own class. The tab helper taps a title,
 * advances the looper, and draws the decor view into a bitmap so that the pager completes its
 * scroll. The test then opens a class's options and the search screen. There, type sets the
 * keyword and advances the looper past the search delay. A keyword matching one class gives one
 * row, and a blank keyword leaves the list empty.
 */
package com.melrimex.en.ui.enclass;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.en.ui.JobTestSupport;
import com.melrimex.en.ui.TcMainActivity;
import com.melrimex.teacher.R;
import com.app.core.view.CustomRadioGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Teacher's classes tab: the three class lists, the search (a blank keyword clears the list),
 * and a row opening the class options.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TcMyClassPageFragmentTest {

    /**
     * Holds the activities opened during the test so tearDown can close them all.
     */
    private final JobTestSupport screens = new JobTestSupport();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    private static void type(Activity activity, String text) throws Exception {
        ((EditText) activity.findViewById(R.id.et_search)).setText(text);
        // the search runs once typing has paused for 300 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Taps a title of the class pages and lets the pager scroll to its page. */
    private static void tab(Activity main, String title) throws Exception {
        JobTestSupport.clickText(main, title);
        // One second of looper time lets the tap's posted work and the scroll steps run before the
        // frame is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the pager scrolls as the screen draws a frame
        View decor = main.getWindow().getDecorView();
        // The bitmap is sized to the decor view and then discarded; only the draw pass matters
        // here.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void classListsSearchAndARowOpeningTheClassOptions() throws Exception {
        JobTestSupport.signIn(false);
        Activity main = screens.open(TcMainActivity.class);
        ((CustomRadioGroup) main.findViewById(R.id.main_footer)).getChildAt(1).performClick();
        // The tab starts on the list holding this class, and the class from the 未开课 list is not
        // shown yet.
        JobTestSupport.waitForText(main, "Level 1 周六班");
        assertFalse(JobTestSupport.shows(main, "Level 2 周日班"));
        tab(main, "未开课");
        JobTestSupport.waitForText(main, "Level 2 周日班");
        tab(main, "已结业");
        JobTestSupport.waitForText(main, "Starter 暑期班");

        tab(main, "教学中");
        JobTestSupport.clickText(main, "Level 1 周六班");
        Activity options = screens.follow(main);
        JobTestSupport.waitForText(options, "班级人在读数：3人");
        JobTestSupport.waitForText(options, "班级名称：Level 1 周六班");

        JobTestSupport.clickText(main, "搜索班级");
        Activity search = screens.follow(main);
        type(search, "周日");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // The adapter must hold exactly one item for the keyword, so the list is filtered by name
        // rather than showing every class.
        JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        JobTestSupport.clickText(search, "Level 2 周日班");
        JobTestSupport.waitForText(screens.follow(search), "班级名称：Level 2 周日班");

        // Two spaces count as a blank keyword, so the list is cleared rather than matching every
        // class.
        type(search, "  ");
        JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }
}
