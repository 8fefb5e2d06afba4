package org.torbevo.image;

/**
 * Posted on the EventBus when the user removes the image at position from an edited list.
 */
public class ImageDeleteEvent {
    public final int position;
    public final boolean deleted;

    public ImageDeleteEvent(int position, boolean deleted) {
        this.position = position;
        this.deleted = deleted;
    }
}
