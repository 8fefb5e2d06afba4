/*
 * Returns the position data for a tab index. Beyond either end of the list, it extrapolates by
 * shifting the nearest real tab's bounds by whole tab widths.
 */
package org.torbevo.view.indicator;

import android.annotation.TargetApi;

import java.util.List;

import org.torbevo.view.indicator.buildins.commonnavigator.model.PositionData;

@TargetApi(11)
public class PositionDataUtil {
    public static PositionData getPositionData(List<PositionData> data, int index) {
        PositionData res;
        // An in-range index returns the stored object itself, while an out-of-range index gets a
        // new object.
        if (index >= 0 && index <= data.size() - 1) {
            res = data.get(index);
        } else {
            res = new PositionData();
            int reverseIndex;
            int current;
            if (index < 0) {
                reverseIndex = index;
                current = 0;
            } else {
                // Example: with 5 tabs and index 6, reverseIndex is 2, so the last tab is shifted
                // two widths to the right. Index -1 shifts the first tab one width to the left. An
                // empty list makes data.get throw.
                reverseIndex = index - data.size() + 1;
                current = data.size() - 1;
            }
            PositionData out = data.get(current);
            res.left = out.left + out.width() * reverseIndex;
            res.top = out.top;
            res.right = out.right + out.width() * reverseIndex;
            res.bottom = out.bottom;
            res.contentLeft = out.contentLeft + out.width() * reverseIndex;
            res.contentTop = out.contentTop;
            res.contentRight = out.contentRight + out.width() * reverseIndex;
            res.contentBottom = out.contentBottom;
        }
        return res;
    }
}
