/*
 * Handles a click on one tag by asking its flow layout to select that tag and position, then
 * telling the layout's tag-click listener, if one is set.
 */
package com.app.core.layout.flow;

import android.view.View;

class TagClickListener implements View.OnClickListener
{
    final TagFlowLayout flowLayout;
    final TagView tagView;
    final int position;

    TagClickListener(TagFlowLayout flowLayout, TagView tagView, int position)
    {
        this.flowLayout = flowLayout;
        this.tagView = tagView;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // Selection runs first, so the listener is called after doSelect has finished.
        flowLayout.doSelect(tagView, position);
        if (flowLayout.mOnTagClickListener != null)
        {
            flowLayout.mOnTagClickListener.onTagClick(tagView, position, flowLayout);
        }
    }
}
