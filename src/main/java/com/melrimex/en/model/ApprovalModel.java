/*
 * Bundles one make-up lesson request with its class, course and student data as separate objects.
 */
package com.melrimex.en.model;

import com.app.core.model.StudentModel;

import lombok.Data;

@Data
public class ApprovalModel {

    private MyClassVOModel classVO;

    private CourseVOModel courseVO;

    private ApprovalLessonVOModel studentMakeupLessonsVO;

    private StudentModel studentVO;

}
