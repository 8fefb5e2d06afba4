/*
 * Declares an empty event type whose instances carry no data at all.
 */
package com.melrimex.en.ui.event;

public class PerformanceChangedEvent {
    //成绩发生变化了
}
