/*
 * Checks that ListBuilder on a RecyclerView and LinearListHelper on a LinearLayout pick a cell for
 * each data item through isForViewType, bind the item with it, and pass clicks to the
 * OnItemClickListener with parent, position, data and view. TextCell matches items by class and
 * writes prefix plus data into a plain TextView, so the visible text shows which cell bound each
 * row. The shared listener records every click as one string in clicks.
 */
package org.torbevo.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.view.LinearListHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListBuilderTest {

    /** A text row; the prefix tells which cell bound it. */
    static class TextCell extends CellItem {
        /**
         * Matched with isInstance, so subclasses of the type match as well.
         */
        final Class<?> type;
        final String prefix;

        TextCell(Activity activity, Class<?> type, String prefix, OnItemClickListener listener) {
            super(activity, listener);
            this.type = type;
            this.prefix = prefix;
        }

        @Override
        protected int getLayoutId() {
            // No layout resource; createView below builds the TextView in code.
            return 0;
        }

        @Override
        public AdapterItemView createView(ViewGroup parent) {
            return new AdapterItemView(new TextView(getActivity()));
        }

        @Override
        public boolean isForViewType(Object data, int position) {
            return type.isInstance(data);
        }

        @Override
        public void onBindView(Object data, int position, AdapterItemView holder) {
            ((TextView) holder.itemView).setText(prefix + data);
        }
    }

    Activity activity;
    final List<String> clicks = new ArrayList<>();
    /**
     * Records "ParentClass position data text" so one assertion checks every argument of the
     * click.
     */
    final OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, int position, Object data) {
            clicks.add(parent.getClass().getSimpleName() + " " + position + " " + data + " " + ((TextView) view).getText());
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void recyclerListBindsEachRowWithItsCellAndReportsClicks() {
        RecyclerView rv = new RecyclerView(activity);
        // "a" and "b" match the String cell ("s:"), and 7 matches the Integer cell ("n:").
        ListBuilder.create(activity, rv)
                .setCells(new TextCell(activity, String.class, "s:", listener), new TextCell(activity, Integer.class, "n:", listener))
                .setData(Arrays.asList("a", 7, "b"));
        // Without a measure and layout pass the RecyclerView creates no children; 800 px is tall
        // enough for all three rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);

        assertEquals(3, rv.getChildCount());
        assertEquals("n:7", ((TextView) rv.getChildAt(1)).getText().toString());
        // Clicking child 2 reports position 2, data b and bound text s:b.
        rv.getChildAt(2).performClick();
        assertEquals(Arrays.asList("RecyclerView 2 b s:b"), clicks);
    }

    @Test
    public void linearListRebuildsRowsWithDividersAndReportsClicks() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearListHelper<String> helper = LinearListHelper.create(activity, layout);
        helper.setDivider(25, 0).setCells(new TextCell(activity, String.class, "", listener));
        helper.setData(Arrays.asList("x", "y"));
        // The second setData replaces the rows instead of appending, so five children come from
        // three rows and two dividers.
        helper.setData(Arrays.asList("x", "y", "z"));

        // Rows and dividers alternate: x | y | z.
        assertEquals(5, layout.getChildCount());
        assertEquals("z", ((TextView) layout.getChildAt(4)).getText().toString());
        // Child 2 is the second row, so position 1 and data y are reported.
        layout.getChildAt(2).performClick();
        assertEquals(Arrays.asList("LinearLayout 1 y y"), clicks);
    }

    @Test
    public void dataWithoutAMatchingCellIsRefused() {
        LinearLayout layout = new LinearLayout(activity);
        LinearListHelper<Object> helper = LinearListHelper.create(activity, layout);
        // No listener is needed because no click happens.
        helper.setCells(new TextCell(activity, String.class, "", null));
        try {
            // 3L is a Long, which matches no cell, so setData throws IllegalStateException.
            helper.setData(Arrays.<Object>asList("a", 3L));
            fail();
        } catch (IllegalStateException expected) {
            // no row is left half built for the unknown item
        }
    }
}
