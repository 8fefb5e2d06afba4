/*
 * Combines a result, an audio URL, a reference text and a list of word-colour pairs.
 */
package com.melrimex.en.model;

import lombok.Data;

import java.util.List;

@Data
public class VoiceRecognitionModel {
    private VoiceRecognitionResultModel result;
    private String audioUrl;
    private String refText;
    private List<VoiceRecognitionDetailModel2> title;
}
