/*
 * Covers two text watchers on a plain EditText. LengthLimitWatcher cuts text beyond getMaxLength
 * and reports the resulting length. DelayedTextWatcher reports only after getDelay milliseconds
 * pass with no further change. The second test advances the main looper's clock by hand.
 */
package org.torbevo.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextWatchersTest {

    @Test
    public void lengthLimitCutsLongInputAndReportsTheLength() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText title = new EditText(activity);
        final List<Integer> lengths = new ArrayList<>();
        title.addTextChangedListener(new LengthLimitWatcher(title) {
            @Override
            public int getMaxLength() {
                return 5;
            }

            @Override
            public void onLengthChanged(int length) {
                lengths.add(length);
            }
        });
        title.setText("abc");
        title.setText("abcdefgh");
        assertEquals("abcde", title.getText().toString());
        // After the cut the cursor sits at the end of the kept text, index 5.
        assertEquals(5, title.getSelectionEnd());
        // Worked: "abc" reports 3, and "abcdefgh" is cut to 5 and reports 5. The length 8 is never
        // reported.
        assertEquals("[3, 5]", lengths.toString());
    }

    @Test
    public void delayedWatcherReportsOnlyTheLastChange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText search = new EditText(activity);
        final List<String> searched = new ArrayList<>();
        final EditText field = search;
        search.addTextChangedListener(new DelayedTextWatcher(search) {
            @Override
            public int getDelay() {
                return 300;
            }

            @Override
            public void onDelayedTextChanged(int taskId) {
                searched.add(field.getText().toString());
            }
        });
        search.setText("c");
        // At 100 ms the timer for "c" still has 200 ms left. The next two edits restart it, so it
        // never fires for "c".
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        search.setText("cl");
        search.setText("cla");
        // 299 ms after "cla" the timer is one millisecond short. The next 1 ms fires it once,
        // reading the latest text.
        ShadowLooper.idleMainLooper(299, TimeUnit.MILLISECONDS);
        assertEquals(0, searched.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals("[cla]", searched.toString());
    }
}
