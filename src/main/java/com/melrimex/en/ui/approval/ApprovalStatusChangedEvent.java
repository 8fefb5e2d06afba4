package com.melrimex.en.ui.approval;

/**
 * 审批结果有变化了，发此消息
 */
public class ApprovalStatusChangedEvent {

}
