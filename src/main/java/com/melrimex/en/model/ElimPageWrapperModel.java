/*
 * Lombok @Data wrapper grouping ContractModel and OriginCourseModel lists, both null until set.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class ElimPageWrapperModel {

    private List<ContractModel> contract;
    private List<OriginCourseModel> originCourse;
}
