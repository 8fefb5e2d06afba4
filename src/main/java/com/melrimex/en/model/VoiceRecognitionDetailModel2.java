/*
 * Lombok data holder pairing a word with a colour label.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class VoiceRecognitionDetailModel2 {
    private String word;
    private String color;
}
