/*
 * Lombok @Data holder that pairs one teacher record with two integer counts.
 */
package com.app.core.model;

import lombok.Data;

@Data
public class TeachInfoModelWrapper {
    private TeachInfoModel teacher;
    private int classNum;
    private int studentNum;
}
