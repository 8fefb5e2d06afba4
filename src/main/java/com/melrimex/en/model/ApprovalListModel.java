/*
 * Pairs a list of approval entries with a separately stored total count.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class ApprovalListModel {
    private List<ApprovalModel> result;

    private int totalCount;
}
