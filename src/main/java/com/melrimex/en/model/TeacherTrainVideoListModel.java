/*
 * Pairs a list of training video models with a separate int count.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class TeacherTrainVideoListModel {
    private List<TeacherTrainVideoModel> result;
    private int totalCount;
}
