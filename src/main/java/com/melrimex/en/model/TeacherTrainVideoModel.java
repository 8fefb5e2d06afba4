/*
 * Lombok data holder for one video record: @Data adds getters, setters, equals, hashCode and
 * toString, and @NoArgsConstructor lets it be built empty and filled field by field; createTime is
 * kept as text.
 */
package com.melrimex.en.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class TeacherTrainVideoModel {

    private int broadcastNum;
    private String code;
    private String cover;
    private String description;
    private long duration;
    private String id;
    private String keyword;
    private String levelCode;
    private String originCourseCode;
    private String owner;
    private String ownerType;
    private int sort;
    private String subjectCode;
    private String title;
    private String trainee;
    private String type;
    private String url;
    private String createTime;
}
