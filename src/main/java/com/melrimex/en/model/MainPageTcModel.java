/*
 * Groups course lists by state with banner entries; Lombok @Data generates accessors, equals and
 * toString.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class MainPageTcModel {
    private CourseVOListModel todayCourses;//今日课程
    private CourseVOListModel notStartCourses;//未开课列表
    private CourseVOListModel startedCourses;//进行中列表
    private List<HomeLoopbarModel> banner;
}
