/*
 * Holds the home page's homework list, class list and banner items.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class MainPageModel {
    private List<HomeWorkModel> homework;
    private List<MyClassModel> classInfoList;
    private List<HomeLoopbarModel> banner;
}
