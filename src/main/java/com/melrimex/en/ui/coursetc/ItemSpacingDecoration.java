/*
 * Computes cell offsets for the attendance grid. Titles get a 10dp top gap except in the first
 * row. Other cells get a 15dp top gap and side insets chosen by their column.
 */
package com.melrimex.en.ui.coursetc;

import com.melrimex.en.model.TitleModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.OffsetProvider;
import org.torbevo.list.Offsets;
import org.torbevo.list.SpanTable;

class ItemSpacingDecoration implements OffsetProvider {
    final TcAttendLookupActivity activity;

    ItemSpacingDecoration(TcAttendLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public Offsets getOffsets(SpanTable s, int position) {
        Offsets offsets = Offsets.create();
        int spacingTotal = CoreUtils.dp2px(15.0F);
        int leftOffsetTotal = 0;
        int rightOffsetTotal = 0;
        // spacing is the total side inset each cell carries. With 4 spans and 15dp at 45px,
        // (3*45+0+0)/4 = 33, so the first column gets 0 left and 33 right, the last gets 33 left
        // and 0 right, and middle ones get 16 and 16.
        int spacing = ((s.getSpanCount()-1)*spacingTotal + leftOffsetTotal + rightOffsetTotal)/s.getSpanCount();

        Object o = activity.listDataWrapper.getItems().get(position);
        if(o instanceof TitleModel){
            // A title in row 0 gets no top gap, so the list starts flush.
            if(s.findRow(position) != 0){
                offsets.top = CoreUtils.dp2px(10.0F);
            }
            return offsets;
        }

        int curRow = s.findRow(position);
        int prevRow = curRow - 1;
        if(prevRow >= 0){
            s.countSpans(prevRow);
        }

        offsets.top = spacingTotal;
        if(s.isFirstColumn(position)){
            offsets.left = leftOffsetTotal;
            offsets.right = spacing - leftOffsetTotal;
        }else if(s.isLastColumn(position)){
            offsets.left = spacing - rightOffsetTotal;
            offsets.right = rightOffsetTotal;
        }else{
            offsets.left = spacing/2;
            offsets.right = spacing/2;
        }

        return offsets;
    }
}
