/*
 * Carries a student's seal count for EventBus. SealMainLoadCallback posts it, and it exposes the
 * count only through a getter.
 */
package com.melrimex.en.ui.seal;

public class StudentPointEvent {

    private int points;

    public StudentPointEvent(int points) {
        this.points = points;
    }

    public int getPoints() {
        return points;
    }
}
