/*
 * Plain holder for one push message's text, id and extra data.
 */
package com.core.android.model;

/**
 * 收到的一条推送消息
 */
public class PushMsgModel {
    public String title;
    public String message;
    public String msgId;
    /** 附加字段(json) */
    public String extra;
}
