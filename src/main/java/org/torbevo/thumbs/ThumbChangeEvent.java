package org.torbevo.thumbs;

/**
 * A change to the picked thumbs of a MediaAddWrapper, posted on the EventBus by the grid cells.
 * ACTION_DELETE: data is the grid position (Integer) of the image to remove.
 */
public class ThumbChangeEvent {
    public static final int ACTION_DELETE = 1;

    private final int action;
    private final Object data;

    public ThumbChangeEvent(int action, Object data) {
        this.action = action;
        this.data = data;
    }

    public int getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }
}
