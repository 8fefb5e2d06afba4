/*
 * Pairs a numeric code with one make-up lesson record.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class ApprovalLessonVOWrapperModel {
    private int code;
    private ApprovalLessonVOModel obj;
}
