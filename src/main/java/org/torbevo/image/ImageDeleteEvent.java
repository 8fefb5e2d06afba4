package org.torbevo.image;

import org.torbevo.thumbs.ThumbChangeEvent;

/**
 * Posted on the EventBus when the user removes the image at position from an edited list; the
 * edit screens take it as the delete change of their thumbs.
 */
public class ImageDeleteEvent extends ThumbChangeEvent {
    public final int position;
    public final boolean deleted;

    public ImageDeleteEvent(int position, boolean deleted) {
        super(ACTION_DELETE, position);
        this.position = position;
        this.deleted = deleted;
    }
}
