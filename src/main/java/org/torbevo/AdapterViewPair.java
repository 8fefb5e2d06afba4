/*
 * Pairs a CellItem template with the AdapterItemView it built, as returned by
 * ViewUtils.createViewHolder.
 */
package org.torbevo;

import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;

public class AdapterViewPair {
    public AdapterViewPair(CellItem a, AdapterItemView h){
        this.template=a;
        this.holder=h;
    }
    public CellItem template;
    public AdapterItemView holder;
}
