/*
 * Holds a list of CourseVOModel results alongside a separate integer total count.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class CourseVOListModel {
    private List<CourseVOModel> result;
    /**
     * Stored independently of result, so it need not equal its size.
     */
    private int totalCount;
}
