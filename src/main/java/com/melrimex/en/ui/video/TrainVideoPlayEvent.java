/*
 * Event object holding a single string code, fixed at construction with no setter.
 */
package com.melrimex.en.ui.video;

public class TrainVideoPlayEvent {
    private String code;

    public TrainVideoPlayEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
