package org.torbevo.photo;

import android.view.View;

import java.util.Collection;

import org.torbevo.core.CoreUtils;
import org.torbevo.imagepicker.R;
import org.torbevo.model.FileDeleteEvent;
import org.torbevo.model.ThumbModel;
import org.greenrobot.eventbus.EventBus;

class DeleteClickListener implements View.OnClickListener {
    final ShowPicActivity activity;
    DeleteClickListener(ShowPicActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if(CoreUtils.isCollectionEmpty((Collection) activity.pics)) return;
        int curr = activity.pager.getCurrentItem();
        // The picture after curr slides into curr once curr is removed. next is checked against
        // the old size minus 2, the last index once one item is gone; e.g. 5 pics, curr 4 wraps
        // to 0.
        int next = curr;
        if(next>activity.pics.size()-2)
            next = 0;

        ThumbModel removed = activity.pics.remove(curr);
        // The adapter is rebuilt on the shortened list before paging to next.
        activity.adapter = activity.new PicPagerAdapter(activity.pics);
        activity.pager.setAdapter(activity.adapter);
        activity.getTextView(R.id.pageNum).setText((next + 1) + "/" + activity.pics.size());
        activity.pager.setCurrentItem(next);

        // Subscribers learn of the deletion through this event carrying the removed path.
        EventBus.getDefault().post(new FileDeleteEvent(removed.path));
    }
}
