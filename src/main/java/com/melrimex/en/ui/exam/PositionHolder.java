/*
 * Immutable wrapper for one int value, fixed at construction.
 */
package com.melrimex.en.ui.exam;

public class PositionHolder {
    private int value = 0;

    public PositionHolder(int val){
        this.value = val;
    }

    public int getValue() {
        return value;
    }
}
