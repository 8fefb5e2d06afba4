/*
 * Click handler bound to one gallery page; it passes the clicked view and that page's model to the
 * owner's item callback, and does nothing while no callback is set.
 */
package com.app.core.loopbar;

import android.view.View;

import com.app.core.model.GalleryItemModel;

class GalleryClickListener implements View.OnClickListener
{
    final LoopBarView owner;
    final GalleryItemModel item;

    GalleryClickListener(LoopBarView owner, GalleryItemModel bean)
    {
        this.owner = owner;
        this.item = bean;
    }

    @Override
    public void onClick(View v)
    {
        if (owner.mCallback != null) {
            owner.mCallback.onItemClick(v, item);
        }
    }
}
