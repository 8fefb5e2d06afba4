/*
 * Callback contract that reports a move from one item index to another.
 */
package org.torbevo.component.indicator;

public interface ItemChangeListener {

    void onItemChanged(int fromIndex, int toIndex);

}
