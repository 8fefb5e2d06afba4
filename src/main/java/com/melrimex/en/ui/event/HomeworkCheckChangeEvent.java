package com.melrimex.en.ui.event;

/**
 * A teacher's check of a homework changed: status is the new homework status ("comments" after a
 * comment, "rejected" after a reject), hasComments whether it now has comments.
 */
public class HomeworkCheckChangeEvent {
    public String status = "comments";
    public boolean hasComments = true;

    public HomeworkCheckChangeEvent() {
    }

    public HomeworkCheckChangeEvent(String status, boolean hasComments) {
        this.status = status;
        this.hasComments = hasComments;
    }
}
