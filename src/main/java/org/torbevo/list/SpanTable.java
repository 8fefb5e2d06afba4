/*
 * Rebuilds the grid's rows by placing positions in order with each one's span size. A position
 * that does not fit in the spans left on the current row starts a new row. Each row lists a
 * position once for every span it takes. For example, with spanCount 3 and sizes 1, 2, 2, the rows
 * are [0,1,1] and [2,2]. The query methods then find a position's row and test where it sits.
 */
package org.torbevo.list;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;

public class SpanTable {

    private List<List<Integer>> rows = new ArrayList<>();
    private int spanCount;

    public SpanTable(int count, int spanCount, GridLayoutManager.SpanSizeLookup spanSizeLookup){
        this.spanCount = spanCount;
        for (int i = 0; i<count; i++){
            // A null from lastOf starts the first row.
            List<Integer> lastRow = CoreUtils.lastOf(rows);
            if(lastRow == null){
                lastRow = new ArrayList<>();
                rows.add(lastRow);
            }
            // Spans still free on the current row. For example, row [0,1,1] with spanCount 3 has 0
            // free spans.
            int left = spanCount - lastRow.size();
            int size = spanSizeLookup.getSpanSize(i);
            if(size > spanCount){
                // A position wider than the whole grid can never fit, so construction fails.
                throw new RuntimeException(String.format("只有%d个cell，却需要%d个，只能报错", spanCount, size));
            }else if(size > left){
                //换行
                lastRow = new ArrayList<>();
                rows.add(lastRow);
            }
            //塞进去
            for (int j = 0; j < size; j++) {
                // A span size of 0 adds nothing, so that position is in no row, and findRow
                // reports row 0 for it.
                lastRow.add(i);
            }
        }
    }

    public int getSpanCount() {
        return spanCount;
    }

    public boolean isFirstColumn(int position){
        List<Integer> a = rows.get(findRow(position));
        Log.e("分隔线计算", "是否第一列：position = "+position+"---"+ JsonUtils.toJsonString(a));
        // True when the position is the first entry of its row, for example position 0 in [0,1,1].
        return a.get(0) == position;
    }

    public boolean isLastColumn(int position){
        List<Integer> a = rows.get(findRow(position));
        Log.e("分隔线计算", "是否最后一列：position = "+position+"---"+ JsonUtils.toJsonString(a));
        // True when the position fills the row's final slot, for example position 1 in [0,1,1].
        return a.get(a.size()-1) == position;
    }

    //统计列数
    public int countSpans(int row){
        List<Integer> a = rows.get(row);
        int span = 0;
        int repeatPosition = -1;
        for (int i = 0; i< a.size(); i++){
            if(repeatPosition != a.get(i)){
                //发现新元素，则说明新的一列
                span++;
                repeatPosition = a.get(i);
            }
        }
        return span;
    }

    public int findRow(int position){
        for (int i = 0; i< rows.size(); i++){
            if(rows.get(i).contains(position)){
                return i;
            }
        }

        // A position in no row falls back to row 0.
        return 0;
    }
}
