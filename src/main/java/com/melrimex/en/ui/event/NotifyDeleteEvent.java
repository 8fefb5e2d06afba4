/*
 * Empty event posted by NotifyTemplate after a notification's local record is deleted.
 */
package com.melrimex.en.ui.event;

public class NotifyDeleteEvent {
    //只关注它的发生，不关心消息本身
}
