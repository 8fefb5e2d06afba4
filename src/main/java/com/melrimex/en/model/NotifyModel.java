/*
 * Stores notifications as LitePal database rows and builds them from push messages: from copies
 * the title, message, message id and raw extra JSON, takes the type from the parsed extra, and
 * sets the notification unread with the device's current time.
 */
package com.melrimex.en.model;

import com.core.android.model.PushMsgModel;

import org.torbevo.JsonUtils;
import org.litepal.crud.LitePalSupport;

import lombok.Data;

/**
 * 通知表的数据库orm
 */
@Data
public class NotifyModel extends LitePalSupport {
    // 通知类型，没有附加信息时为center
    private String type;

    // 数据库id
    private int id;

    // 消息id
    private String msgId;

    // 消息内容
    private String content;
    private String title;

    // 是否已读
    private int isRead;// 是否已读：0：未读，1：已读
    private long createTime;// 创建时间

    private String extra;

    public static NotifyModel from(PushMsgModel model) {
        NotifyModel notify = new NotifyModel();

        PushExtraModel pushExtra = JsonUtils.parseObject(model.extra, PushExtraModel.class);
        // When the extra JSON yields no PushExtraModel, the type falls back to "center", the value
        // for messages with no extra data.
        notify.setType(pushExtra==null? "center" : pushExtra.getType());
        notify.setContent(model.message);
        notify.setTitle(model.title);
        notify.setCreateTime(System.currentTimeMillis());
        notify.setIsRead(0);
        notify.setMsgId(model.msgId);
        notify.setExtra(model.extra);
        return notify;
    }
}
