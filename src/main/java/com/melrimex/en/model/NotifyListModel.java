/*
 * Pairs a list of notifications with a totalCount that is set separately from the list's size.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class NotifyListModel {
    private List<NotifyModel> result;
    private int totalCount;
}
