package org.torbevo.model;

/**
 * Posted on the EventBus when a viewed file has been removed from the list; carries its path.
 */
public class FileDeleteEvent {
    public final String path;

    public FileDeleteEvent(String path) {
        this.path = path;
    }
}
