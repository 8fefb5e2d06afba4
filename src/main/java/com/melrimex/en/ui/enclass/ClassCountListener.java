/*
 * Lets a host activity receive the class count reported after a StuMyClassListFragment list load.
 */
package com.melrimex.en.ui.enclass;

public interface ClassCountListener {
    void onClassCountChanged(int classCount);
}
