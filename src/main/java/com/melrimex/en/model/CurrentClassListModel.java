/*
 * Lombok @Data wrapper for one MyClassModel list, null until set.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class CurrentClassListModel {

    private List<MyClassModel> list;
}
