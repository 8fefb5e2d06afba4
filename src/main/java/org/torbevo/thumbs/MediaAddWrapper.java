package org.torbevo.thumbs;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.list.ListBuilder;
import org.torbevo.model.ThumbModel;

/**
 * Keeps the picked images of an edit screen (at most maxCount) and shows them in the grid of
 * listBuilder, followed (or preceded, addCellFirst) by the "add" cell while there is room.
 * The add cell is a ThumbModel with no path, which is how the add cell template knows it.
 */
public class MediaAddWrapper {

    private final ListBuilder listBuilder;
    private final int maxCount;
    private final boolean showAddCell;
    private final boolean addCellFirst;
    private final List<ThumbModel> thumbs = new ArrayList<>();
    private final ThumbModel addCell = new ThumbModel();

    public MediaAddWrapper(Activity activity, ListBuilder listBuilder, int maxCount, boolean showAddCell, boolean addCellFirst) {
        this.listBuilder = listBuilder;
        this.maxCount = maxCount;
        this.showAddCell = showAddCell;
        this.addCellFirst = addCellFirst;
    }

    /**
     * Replaces the images; null leaves none.
     */
    public void setThumbs(List<ThumbModel> list) {
        thumbs.clear();
        if (list != null) {
            thumbs.addAll(list);
        }
        notifyChanged();
    }

    /**
     * Appends the picked images, as many as there is room for.
     */
    public void addThumbs(List<ThumbModel> list) {
        for (int i = 0; list != null && i < list.size() && thumbs.size() < maxCount; i++) {
            thumbs.add(list.get(i));
        }
        notifyChanged();
    }

    public List<ThumbModel> getThumbs() {
        return thumbs;
    }

    public int getThumbCount() {
        return thumbs.size();
    }

    public int getRemainingCount() {
        return Math.max(0, maxCount - thumbs.size());
    }

    /**
     * The images in the order the grid shows them (the add cell is not one of them).
     */
    public List<ThumbModel> getItems() {
        return new ArrayList<>(thumbs);
    }

    /**
     * Index in getItems() of the image at a grid position. skipAddCell: the positions count the
     * add cell, which stands before the images when addCellFirst.
     */
    public int getItemIndex(int position, boolean skipAddCell) {
        if (skipAddCell && addCellFirst && hasAddCell()) {
            return position - 1;
        }
        return position;
    }

    public void applyChange(int action, Object data) {
        if (action == ThumbChangeEvent.ACTION_DELETE && data instanceof Integer) {
            int index = getItemIndex((Integer) data, true);
            if (index >= 0 && index < thumbs.size()) {
                thumbs.remove(index);
            }
        }
        notifyChanged();
    }

    private boolean hasAddCell() {
        return showAddCell && thumbs.size() < maxCount;
    }

    private void notifyChanged() {
        List<ThumbModel> items = new ArrayList<>(thumbs);
        if (hasAddCell()) {
            items.add(addCellFirst ? 0 : items.size(), addCell);
        }
        listBuilder.setData(items);
    }
}
