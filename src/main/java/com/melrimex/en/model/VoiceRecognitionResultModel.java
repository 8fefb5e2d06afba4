/*
 * Keeps a pronunciation score with its detail items and derives a text label and hex color from
 * that score, so that setting the score also fills in scoreNotify and wordColor.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class VoiceRecognitionResultModel {
    private int pron;//得分
    List<VoiceRecognitionDetailModel> details;
    private String wordColor;//本句得分的颜色
    private String scoreNotify;//本句得分的文字显示

    /**
     * Score bands are above 89, 80 to 89, 60 to 79, and everything else, including negatives. For
     * example, 85 gives {"good", "#FFE755"}. The result is a two-element array with the label
     * first and the color second.
     */
    public static String[] getScoreNotify(int pron) {
        String notify = "";
        String color = "";
        if (pron > 89) {
            notify = "excellent";
            color = "#39FF5F";
        } else if (pron > 79 && pron < 90) {
            notify = "good";
            color = "#FFE755";
        } else if (pron > 59 && pron < 80) {
            notify = "average";
            color = "#FFBB74";
        } else {
            notify = "try harder";
            color = "#FF9699";
        }
        return new String[]{notify, color};
    }

    /**
     * Because this setter is written out, Lombok does not generate one. Setting pron here is the
     * path that keeps the label and color in step with the score.
     */
    public void setPron(int pron) {
        this.pron = pron;
        String[] scoreNotifies = getScoreNotify(pron);
        this.scoreNotify = scoreNotifies[0];
        this.wordColor = scoreNotifies[1];
    }
}
