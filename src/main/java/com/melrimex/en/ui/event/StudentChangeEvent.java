package com.melrimex.en.ui.event;

/**
 * EventBus event, posted with no data.
 */
public class StudentChangeEvent {
}
