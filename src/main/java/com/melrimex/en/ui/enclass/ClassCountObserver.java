/*
 * Callback interface that receives an updated class count as an int.
 */
package com.melrimex.en.ui.enclass;

public interface ClassCountObserver {
    void onClassCountChanged(int count);
}
