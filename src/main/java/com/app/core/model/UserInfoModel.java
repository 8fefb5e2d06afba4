/*
 * Lombok @Data holder for one user and that user's student list.
 */
package com.app.core.model;

import java.util.List;
import lombok.Data;

@Data
public class UserInfoModel {
    private ParentModel user;
    private List<StudentModel> students;
    /**
     * Starts at -1, which is not a valid index into students.
     */
    private int currentStudentIndex = -1;
}
