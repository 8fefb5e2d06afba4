/*
 * Holds one scored text unit, which may nest further units in snt_details; fastjson fills word
 * from the JSON key char, and setting the score fills in color and wordColor.
 */
package com.melrimex.en.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Data
public class VoiceRecognitionDetailModel {
    private int score;
    @JSONField(name = "char")
    private String word;
    private String wordColor;
    private String color;
    private List<VoiceRecognitionDetailModel> snt_details;

    // Also derives the score grade and its display colour
    public void setScore(int score) {
        this.score = score;
        // Bands run 90 and up excellent, 80 to 89 good, 60 to 79 average, and everything else,
        // including negatives, try harder.
        if (score > 89) {
            color = "excellent";
        } else if (score > 79 && score < 90) {
            color = "good";
        } else if (score > 59 && score < 80) {
            color = "average";
        } else {
            color = "try harder";
        }

        Map<String, String> colors = new HashMap<>();
        colors.put("excellent", "#39FF5F");
        colors.put("good", "#FFE755");
        colors.put("average", "#FFBB74");
        colors.put("try harder", "#FF9699");

        // For example, 85 gives good and then #FFE755; this overwrites any colour set earlier
        // through the other setters.
        wordColor = colors.get(color);
    }

}
