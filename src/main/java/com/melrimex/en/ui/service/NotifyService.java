/*
 * Refreshes push registration for the logged-in user. It asks the server for tags, through the
 * student or teacher API depending on SoundConfig.studentSide, and hands a non-empty result to
 * PushCenter as a set. The student path also sets the push alias to the current student number.
 * Both paths then set the "sys_msg" counter from the unread count in the local notification store,
 * whether or not the tag request succeeds.
 */
package com.melrimex.en.ui.service;

import com.melrimex.teacher.ApiClient;
import com.melrimex.teacher.NotifyDatabase;
import com.melrimex.teacher.SessionHelper;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.teacher.TeacherApi;
import com.app.core.UserSession;
import com.core.android.PushCenter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.torbevo.CounterRegistry;
import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

public class NotifyService {

    public static final NotifyService INSTANCE = new NotifyService();

    public void refresh() {
        // Without a session nothing is requested and the counter is left unchanged.
        if (!UserSession.getInstance().isLoggedIn())
            return;

        if (SoundConfig.studentSide) {
            ApiClient.getStudentTags(new ResultCallback<List<String>>() {

                @Override
                public void onResult(HttpRequest request, boolean isSuccess, HttpError failInfo, List<String> tags) {
                    if (isSuccess) {
                        if (CoreUtils.isNotEmpty(tags)) {
                            // Copying into a HashSet drops duplicate tags, e.g. [a, b, a] becomes
                            // {a, b}.
                            Set<String> tags2 = new HashSet<>();
                            tags2.addAll(tags);
                            PushCenter.INSTANCE.setTags(tags2);

                            // Any exception while reading the student number is swallowed, so the
                            // tags set above stay in place even when no alias can be set.
                            try {
                                String studentNo = SessionHelper.getCurrentStudent().getStudentNo();
                                PushCenter.INSTANCE.setAlias(studentNo);
                            } catch (Exception e) {
                                //ingore
                            }
                        }
                    }
                }
            });
            CounterRegistry.getInstance().setCount("sys_msg", NotifyDatabase.NotifyDao.countUnread());
        } else {
            // The teacher side registers tags only; no alias is set.
            TeacherApi.getTeacherTags(new ResultCallback<List<String>>() {
                @Override
                public void onResult(HttpRequest request, boolean isSuccess, HttpError failInfo, List<String> tags) {
                    if (isSuccess) {
                        if (isSuccess) {
                            if (CoreUtils.isNotEmpty(tags)) {
                                Set<String> tags2 = new HashSet<>();
                                tags2.addAll(tags);
                                PushCenter.INSTANCE.setTags(tags2);
                            }
                        }
                    }
                }
            });
            CounterRegistry.getInstance().setCount("sys_msg", NotifyDatabase.NotifyDao.countUnread());
        }

    }
}
