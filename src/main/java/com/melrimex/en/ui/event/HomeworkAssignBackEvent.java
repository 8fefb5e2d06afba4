/*
 * Empty event type with no fields; its class alone carries meaning.
 */
package com.melrimex.en.ui.event;

public class HomeworkAssignBackEvent {
}
