/*
 * Holds a list of ProvinceModel entries alongside a separately stored total count, with Lombok
 * generating the accessors.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class ProvinceListModel {
    private List<ProvinceModel> result;
    private int totalCount;
}
