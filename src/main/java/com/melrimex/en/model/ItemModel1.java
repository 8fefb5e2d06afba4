/*
 * A list item that implements TaggedItem but returns a null tag.
 */
package com.melrimex.en.model;

import org.torbevo.list.adapter.TaggedItem;

public class ItemModel1 implements TaggedItem {
    @Override
    public String getTag9527() {
        return null;
    }
}
