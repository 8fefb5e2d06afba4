package com.melrimex.en.ui.homework;

/**
 * Carries no data; only the posting of the event matters.
 */
public class HomeworkAssignBackEvent {
}
