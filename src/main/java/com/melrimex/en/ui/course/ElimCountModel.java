/*
 * Per-contract lesson counts; Lombok @Data generates the accessors, such as getContractNo.
 */
package com.melrimex.en.ui.course;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class ElimCountModel {
    private String contractNo;
    private int position;//本次
    private int total;//合同总课时
    private int elim;//消课
    private int remain;
}
