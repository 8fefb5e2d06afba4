/*
 * Pairs a HomeWorkModel list with its count; the constructor stores the given list reference
 * directly.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class HomeWorkListModel {
    public HomeWorkListModel(List<HomeWorkModel> list, int count) {
        this.list = list;
        this.count = count;
    }
    private List<HomeWorkModel> list;
    private int count;

}
