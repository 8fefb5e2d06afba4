/*
 * Carries a question position as an event message; the value is fixed at construction.
 */
package com.melrimex.en.ui.exam;

/**
 * 题目position变化事件
 */
public class SubjectPositionChangeEvent {
    private int position = 0;

    public SubjectPositionChangeEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
