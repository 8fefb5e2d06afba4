/*
 * Holds one question record as a mutable data holder whose getters, setters, equals, hashCode and
 * toString come from Lombok's @Data; every field is a String, including scores, difficulty and
 * duration, except the list of choice items.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class QuestionModel {
    private String id;
    private String questionNo;
    private String subjectCode;
    private String status;
    private String ownerType;
    private String levelCode;
    private String owner;
    private String creator;
    private String visible;
    private String lastModify;
    private String originCourseLessonCode;
    private String originCourseCode;
    private String suggestScore;
    private String questionStem;
    private String difficulty;
    private String contentType;
    private String questionType;
    private String content;
    private String voiceTitleUrl;
    private String title;
    private String points;
    private String keyword;
    private String duration;
    private String videoTitleUrl;
    /**
     * Lombok builds accessor names by capitalizing the field's first letter, so this field's
     * accessors are getVoiceUrl and setVoiceUrl.
     */
    private String VoiceUrl;
    private String markVoiceUrl;
    private String word;
    private String mark;
    private String answer;
    private List<QuestionChoiceItemModel> choiceItems;//选择题选项
}
