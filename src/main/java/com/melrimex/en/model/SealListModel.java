/*
 * Wraps a list of seal products in one field; @Data generates accessors.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class SealListModel {
    private List<SealProductModel> result;
}
