/*
 * Wraps one timetable entry's course, attendance record and the student's original course, and
 * derives display states from them.
 */
package com.melrimex.en.model;

import com.app.core.model.StudentOriginCourseVO;

import java.util.Date;

import lombok.Data;

import org.torbevo.core.CoreUtils;

@Data
public class LessonTableModel {
    private CourseVOModel courseVO; //课程信息
    //StudentAttendenceRecordVO：isAttendance标记是否出勤
    private StudentAttendenceRecordVO studentAttendanceRecordVO;

    private StudentOriginCourseVO studentOriginCourseVO;//	 学生原课程

    /**
     * Attendance is a string flag, so a null record makes both isAttendance and isAbsent false.
     */
    public boolean isAttendance(){
        return studentAttendanceRecordVO != null && "true".equals(studentAttendanceRecordVO.getIsAttendance());
    }

    public boolean isAbsent(){
        return studentAttendanceRecordVO != null && "false".equals(studentAttendanceRecordVO.getIsAttendance());
    }

    /**
     * Needs a non-null courseVO, as does isFuture.
     */
    public boolean isOnClass(){
        return "in_progress".equals(courseVO.getAttendClassStatus()) || "in_class".equals(courseVO.getAttendClassStatus());
    }

    public boolean isFuture(){
        return CoreUtils.toLong(courseVO.getBeginTime()) > new Date().getTime();
    }

    /**
     * No original-course record counts as not bought.
     */
    public boolean isNotBuy(){
        return studentOriginCourseVO == null;
    }
}
