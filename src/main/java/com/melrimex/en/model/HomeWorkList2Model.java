/*
 * Holds one page of HomeWorkModel results alongside a total count.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class HomeWorkList2Model {
    private List<HomeWorkModel> result;
    private int totalCount;

}
