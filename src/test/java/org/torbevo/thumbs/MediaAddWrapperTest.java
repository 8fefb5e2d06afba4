/*
 * Checks MediaAddWrapper against a real RecyclerView built by ListBuilder, reading the adapter's
 * count and items as images come and go. setUp gives the builder one cell type backed by a
 * platform layout. It then makes a wrapper for at most 3 images and starts it empty. One test
 * fills the grid past the limit. The other posts a delete on EventBus, and a Subscriber feeds the
 * resulting change back into the wrapper.
 */
package org.torbevo.thumbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.torbevo.image.ImageDeleteEvent;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellAdapter;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.model.ThumbModel;

import java.util.Arrays;

/**
 * The picked-image grid of the edit screens: images then the add cell while there is room, and the
 * delete posted by an image cell removes that image.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaAddWrapperTest {

    private MediaAddWrapper wrapper;
    private RecyclerView recyclerView;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        ListBuilder builder = ListBuilder.create(activity, recyclerView);
        builder.setCells(new CellItem(activity, null) {
            @Override
            protected int getLayoutId() {
                return android.R.layout.simple_list_item_1;
            }
        });
        wrapper = new MediaAddWrapper(activity, builder, 3, true, false);
        // With no images the adapter holds only the add cell, which is why the first assertion
        // counts 1.
        wrapper.setThumbs(null);
    }

    /** Takes the grid's changes as an edit screen does. */
    public static class Subscriber {
        final MediaAddWrapper wrapper;

        Subscriber(MediaAddWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Subscribe
        public void onEvent(ThumbChangeEvent event) {
            // Feeds the event's action and data back into the wrapper, the step an edit screen
            // performs. Without this subscriber the grid is not expected to change.
            wrapper.applyChange(event.getAction(), event.getData());
        }
    }

    private CellAdapter adapter() {
        return (CellAdapter) recyclerView.getAdapter();
    }

    @Test
    public void picksFillTheGridUpToTheLimitAndTheAddCellGoesWhenFull() {
        assertEquals(1, adapter().getItemCount());
        wrapper.addThumbs(Arrays.asList(ThumbModel.newImage("/a.jpg"), ThumbModel.newImage("/b.jpg")));
        assertEquals(3, adapter().getItemCount());
        assertEquals("/b.jpg", ((ThumbModel) adapter().getItem(1)).path);
        // Two picks: items 0 and 1 are images and item 2 has a null path, which is the add cell.
        // The room left is 3 - 2 = 1.
        assertEquals(null, ((ThumbModel) adapter().getItem(2)).path);
        assertEquals(1, wrapper.getRemainingCount());

        // Two more are offered with one slot left, so only one is kept. The grid then holds 3
        // images and no add cell, and the room left is 0.
        wrapper.addThumbs(Arrays.asList(ThumbModel.newImage("/c.jpg"), ThumbModel.newImage("/d.jpg")));
        assertEquals(3, wrapper.getThumbCount());
        assertEquals(3, adapter().getItemCount());
        assertEquals(0, wrapper.getRemainingCount());
    }

    @Test
    public void aDeletePostedByAnImageCellRemovesThatImage() {
        wrapper.setThumbs(Arrays.asList(ThumbModel.newImage("/a.jpg"), ThumbModel.newImage("/b.jpg"), ThumbModel.newImage("/c.jpg")));
        Subscriber subscriber = new Subscriber(wrapper);
        // Registered only for this post. The finally block unregisters it so the default bus keeps
        // no subscriber into later tests.
        EventBus.getDefault().register(subscriber);
        try {
            // Deleting index 1 ("/b.jpg") moves "/c.jpg" to index 1. With two images there is room
            // again, so the adapter shows 2 + add cell = 3.
            EventBus.getDefault().post(new ImageDeleteEvent(1, true));
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        assertEquals(2, wrapper.getThumbCount());
        assertEquals("/c.jpg", wrapper.getItems().get(1).path);
        assertEquals(3, adapter().getItemCount());
        // assertSame shows the adapter holds the wrapper's own ThumbModel objects.
        assertSame(wrapper.getThumbs().get(0), adapter().getItem(0));
    }
}
