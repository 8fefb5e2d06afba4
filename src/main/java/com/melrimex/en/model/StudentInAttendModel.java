/*
 * Pairs a student with an attendance status and a selection flag that starts false.
 */
package com.melrimex.en.model;

import com.app.core.model.StudentModel;

import lombok.Data;

@Data
public class StudentInAttendModel {
    private StudentModel studentVO;
    private String studentAttendanceStatus; // attend, no_attend or no_check_attendance
    private boolean selected = false;
    /**
     * Each check calls equals on the fixed string, so a null or unrecognised status makes all
     * three checks return false instead of throwing.
     */
    public boolean isAttend(){
        return "attend".equals(studentAttendanceStatus);
    }
    public boolean isAbsent(){
        return "no_attend".equals(studentAttendanceStatus);
    }
    public boolean hasNoAttend(){
        return "no_check_attendance".equals(studentAttendanceStatus);
    }
}
