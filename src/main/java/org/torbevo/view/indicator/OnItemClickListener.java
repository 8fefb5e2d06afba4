/*
 * Callback for a title click, given the title's index and the clicked view.
 */
package org.torbevo.view.indicator;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(int index, View view);
}
