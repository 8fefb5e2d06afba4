/*
 * Holds one student's make-up lesson request with its approval and lesson-elimination details,
 * keeping all times as plain strings; Lombok's @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class ApprovalLessonVOModel {

    private String applyReason;//"补课原因",
    private String applyStatus;//"补课消课状态",
    private String applyTime;//"提交补课申请时间",
    private String approvalOpinion;//"审核意见",
    private String approvalTime;//"审核时间",
    private String approver;//"审批人id",
    private String classNo;
    private String courseCode;
    private int id;
    /**
     * Lombok names this boolean's accessors isDel() and setDel(), not getIsDel().
     */
    private boolean isDel;//"是否删除",

    private OpinionModel makeUpLessonApprovalOpinion;

    private String makeupLessonsAddress;//"补课地点",
    private String makeupLessonsTeacherNo;//"补课老师",
    private String makeupLessonsTime;//"补课时间",

    private String studentNo;//"学员id",
    private String updateTime;

    private String obj;//消课信息
    private String eliminate;//消课情况
    private String eliminateTime;//课消时间

}
