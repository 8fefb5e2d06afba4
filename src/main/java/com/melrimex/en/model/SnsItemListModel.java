/*
 * Wraps a list of items, read and set through Lombok-generated result accessors.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class SnsItemListModel {
    private List<SnsItemModel> result;
}
