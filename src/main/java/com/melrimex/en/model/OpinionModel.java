/*
 * Carries an opinion's text, media, approving teacher numbers and identifying codes. Two setters
 * copy alternative fields into the primary ones. A non-blank textContent replaces content, and a
 * non-empty multiMedias replaces multiMediaList. Readers of content and multiMediaList therefore
 * see the data under either name, while blank or empty input leaves earlier values in place.
 */
package com.melrimex.en.model;

import java.util.List;

import org.torbevo.core.CoreUtils;

import lombok.Data;

@Data
public class OpinionModel {
    private String id;
    private String content;
    private List<SnsMediaModel> multiMediaList;
    private List<SnsMediaModel> multiMedias;
    private String point;

    private String updateTime;

    private String approver;
    private String checkTeacherNo;
    private String rejectTeacherNo;

    private String textContent;
    private String campusNo;
    private String teacherNo;
    private String studentNo;
    private String courseCode;
    private String classNo;

    private String commentsTime;

    public void setTextContent(String textContent) {
        this.textContent = textContent;
        if(CoreUtils.isNotBlank(textContent)) {
            this.content = textContent;
        }
    }
    public void setMultiMedias(List<SnsMediaModel> multiMedias) {
        this.multiMedias = multiMedias;
        if(CoreUtils.isNotEmpty(multiMedias)) {
            this.multiMediaList = multiMedias;
        }
    }
}
