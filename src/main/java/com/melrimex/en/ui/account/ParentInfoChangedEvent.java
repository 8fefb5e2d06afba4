package com.melrimex.en.ui.account;

/**
 * 家长信息
 */
public class ParentInfoChangedEvent {
}
