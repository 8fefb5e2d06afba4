/*
 * Lets a list tab report its total record count to the hosting activity, keyed by the tab index.
 */
package com.melrimex.en.ui.approval;

public interface ClassCountListener {
    void onClassCountChanged(int pageIndex, int count);
}
