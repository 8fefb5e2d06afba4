/*
 * Groups homework records into current, failed and finished lists, each paired with its own count;
 * Lombok generates the accessors and toString.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class HomeWorkPageModel {
    private List<HomeWorkModel> listCurrent;
    private List<HomeWorkModel> listFail;
    private List<HomeWorkModel> listFinish;

    /**
     * These counts are plain fields set independently, so nothing here keeps them equal to the
     * list sizes.
     */
    private int countCurrent;
    private int countFail;
    private int countFinish;
}
