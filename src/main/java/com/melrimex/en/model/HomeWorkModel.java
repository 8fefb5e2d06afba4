package com.melrimex.en.model;

import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * Lombok generates getters, setters, equals and hashCode over every field, both lists included, so
 * two models are equal only when all fields match.
 */
@Data
@ToString
public class HomeWorkModel {
    private String homeworkNo;//作业编号
    private String type;//作业类型
    private String subjectCode;//学科
    private String levelCode;//年级

    private String level;//年级标题
    private String levelColor;//年级颜色

    private String homeworkDesc;//作业内容
    private String publishStatus;//发布状态
    private String answerStatus;
    private String originCourseCode;//原课程号
    private String originCourseContent;//原课程内容

    private String originCourseLessonCode;//原课课号
    private String originCourseLessonContent;//原课课程内容

    private String studentNo;//学生编号
    private String status;//状态

    private String classNo;//班级号

    private String courseCode;//课程号
    private OpinionModel comments;//审核通过意见
    private String commentsTime;//审核通过时间
    private String rejectTime;//审核驳回时间
    private String checkTeacherNo;//审核人工号
    private String classTime;//上课时间

    private String className;//上课班级
    private OpinionModel rejectReason;//拒绝原因
    /**
     * Scores, counts and times are held as text, and nothing here parses them or checks their
     * format.
     */
    private String averageScore;//平均分
    private String submitTime;//交卷时间
    private String answerQuestionNum;//答题数

    private String rating;//评价等级
    private String publishOwner;//发布来源
    private String keyword;//关键字

    private List<QuestionModel> questionVOList;//题目list
    private List<AnsweredQuestionModel> studentHomeworkQuestions;//学生作答题目
}
