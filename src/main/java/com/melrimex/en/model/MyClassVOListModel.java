/*
 * Wraps a list of class records together with a separate total count.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

/**
 * 我的班级列表
 */
@Data
public class MyClassVOListModel{
    private List<MyClassVOModel> result;
    private int totalCount;
}
