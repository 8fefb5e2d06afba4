package com.melrimex.en.ui.service;

import com.melrimex.teacher.NotifyDatabase;
import com.melrimex.en.model.NotifyModel;
import com.core.android.OnPushActionCallback;
import com.core.android.model.PushMsgModel;

import java.util.Set;

/**
 * Registered with PushCenter when the app starts: each pushed message is stored in the notification
 * table, which the notification list reads.
 */
public class NotifyPushCallback extends OnPushActionCallback {

    @Override
    public void onTagAction(Set<String> tags) {
    }

    @Override
    public void onAliasAction(String alias) {
    }

    @Override
    public void onPushAction(PushMsgModel msg) {
        NotifyDatabase.NotifyDao.insert(NotifyModel.from(msg));
    }
}
