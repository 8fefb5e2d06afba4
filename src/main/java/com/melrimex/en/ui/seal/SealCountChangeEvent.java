/*
 * Event value carrying one count, fixed when the object is constructed.
 */
package com.melrimex.en.ui.seal;

public class SealCountChangeEvent {

    private int count;
    public SealCountChangeEvent(int count){
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
