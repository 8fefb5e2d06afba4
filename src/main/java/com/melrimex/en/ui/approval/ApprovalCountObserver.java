package com.melrimex.en.ui.approval;

/**
 * Receives pending and total purchase-record counts together on every change.
 */
public interface ApprovalCountObserver {

    /**
     * 购买记录的数量变化
     * @param unhandledCount 待审批的数量
     * @param totalCount 总记录数量
     */
    void onClassCountChanged(int unhandledCount, int totalCount);

}
