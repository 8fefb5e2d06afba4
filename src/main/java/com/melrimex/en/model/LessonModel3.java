/*
 * Groups the attendance and original-course counts with the lesson's extended info.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class LessonModel3 {
    private MyClassCountModel studentAttendanceCount;
    private StudentOriginCourseCount  studentOriginCourseCount;
    private LessonModel2 courseExtInfo;
}
