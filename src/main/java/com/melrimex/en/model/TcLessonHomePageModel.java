/*
 * Holds two course lists for a lesson home page, one for courses not started and one for completed
 * ones; Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class TcLessonHomePageModel {
    private CourseVOListModel notStartCourses;
    private CourseVOListModel completedCourses;


    public TcLessonHomePageModel(){

    }

    public TcLessonHomePageModel(CourseVOListModel notStartCourses,CourseVOListModel completedCourses){
        this.notStartCourses=notStartCourses;
        this.completedCourses=completedCourses;
    }


}
