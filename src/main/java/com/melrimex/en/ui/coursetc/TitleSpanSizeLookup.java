/*
 * Gives title rows of the attendance grid a span of 4 and every other row a span of 1, looking up
 * the row model by position in the presenter's items.
 */
package com.melrimex.en.ui.coursetc;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melrimex.en.model.TitleModel;

class TitleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final TcAttendLookupActivity activity;

    TitleSpanSizeLookup(TcAttendLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        Object model = activity.listDataWrapper.getItems().get(position);
        if(model instanceof TitleModel){
            return 4;
        }
        return 1;
    }
}
