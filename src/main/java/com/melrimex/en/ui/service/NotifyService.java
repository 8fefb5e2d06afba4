package com.melrimex.en.ui.service;

import com.melrimex.en.Config;
import com.melrimex.en.Httper;
import com.melrimex.en.Httper2;
import com.melrimex.en.LitePalHelper;
import com.melrimex.en.MyUser;
import com.app.core.UserCenter;
import com.core.android.PushCenter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.torbevo.NotifyCenter;
import org.torbevo.core.Lang;
import org.torbevo.http.AyoRequest;
import org.torbevo.http.callback.BaseHttpCallback;
import org.torbevo.http.callback.FailInfo;

/**
 * Singleton used through INSTANCE. refresh re-registers push tags for the logged-in user and posts
 * the unread system-message count.
 */
public class NotifyService {

    public static final NotifyService INSTANCE = new NotifyService();

    public void refresh() {
        // A logged-out user gets neither push tags nor the unread count.
        if (!UserCenter.getDefault().isLogin())
            return;

        if (Config.STUDENT) {
            // Students fetch tags from a different request than other users, and only students
            // also get a push alias.
            Httper.getPushTags(new BaseHttpCallback<List<String>>() {

                @Override
                public void onFinish(AyoRequest request, boolean isSuccess, FailInfo failInfo, List<String> tags) {
                    if (isSuccess) {
                        // A failed or empty tag response leaves the previously set tags as they
                        // were.
                        if (Lang.isNotEmpty(tags)) {
                            // Copying into a set collapses duplicate tags.
                            Set<String> tags2 = new HashSet<>();
                            tags2.addAll(tags);
                            PushCenter.INSTANCE.setTags(tags2);

                            // Any exception while reading the student number is swallowed, and the
                            // tags set just above stay in place.
                            try {
                                String studentNo = MyUser.getCurrentStudent().getStudentNo();
                                PushCenter.INSTANCE.setAlias(studentNo);
                            } catch (Exception e) {
                                //ingore
                            }
                        }
                    }
                }
            });
            // The unread count is posted on every logged-in refresh, whatever the tag request's
            // outcome.
            NotifyCenter.getDefault().alert("sys_msg", LitePalHelper.notify.countUnread());
        } else {
            Httper2.getTags(new BaseHttpCallback<List<String>>() {
                @Override
                public void onFinish(AyoRequest request, boolean isSuccess, FailInfo failInfo, List<String> tags) {
                    if (isSuccess) {
                        if (isSuccess) {
                            if (Lang.isNotEmpty(tags)) {
                                Set<String> tags2 = new HashSet<>();
                                tags2.addAll(tags);
                                PushCenter.INSTANCE.setTags(tags2);
                            }
                        }
                    }
                }
            });
            NotifyCenter.getDefault().alert("sys_msg", LitePalHelper.notify.countUnread());
        }

    }
}
