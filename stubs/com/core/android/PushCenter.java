/*
 * Stand-in for the push front-end (com.core.android.PushCenter) over a push SDK that the tree does not hold and no
 * public registry serves. Only the members this project calls. The push service's replacement is the backend
 * stand-in (stubs/server), which holds the messages sent to an alias (a student number): when the device sets its
 * tags or alias, the messages held for it are fetched and handed to the registered callbacks, each message once per
 * device, and the tag / alias results are reported to them, on the main thread.
 */
package com.core.android;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.core.android.model.PushMsgModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PushCenter {

    public static final PushCenter INSTANCE = new PushCenter();

    /** Where the push service (here the backend stand-in) hands out the messages held for a device. */
    static final String SERVICE = "https://api.school.example/push/v1/messages";

    private final Set<String> tags = new HashSet<>();
    private String alias;
    private final String device = UUID.randomUUID().toString();
    private final Map<Integer, OnPushActionCallback> callbacks = new LinkedHashMap<>();
    private int seq;

    /** Registers a callback; the number returned removes it again. */
    public synchronized int addCallback(OnPushActionCallback callback) {
        callbacks.put(++seq, callback);
        return seq;
    }

    public synchronized void removeCallback(int seq) {
        callbacks.remove(seq);
    }

    /** Replaces the tags this device is registered under. */
    public synchronized void setTags(Set<String> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        final Set<String> result = new HashSet<>(tags);
        for (final OnPushActionCallback c : registered()) onMain(() -> c.onTagAction(result));
        fetch();
    }

    /** Sets the alias this device is registered under. */
    public synchronized void setAlias(final String alias) {
        this.alias = alias;
        for (final OnPushActionCallback c : registered()) onMain(() -> c.onAliasAction(alias));
        fetch();
    }

    private synchronized List<OnPushActionCallback> registered() {
        return new ArrayList<>(callbacks.values());
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Asks the push service for the messages held for this device's alias, then hands each to the callbacks. */
    private void fetch() {
        if (alias == null) return;
        final String url;
        try {
            url = SERVICE + "?device=" + device + "&alias=" + URLEncoder.encode(alias, "UTF-8");
        } catch (Exception e) {
            return;
        }
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream()) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                List<PushMsgModel> msgs = JSON.parseArray(JSON.parseObject(out.toString("UTF-8")).getString("obj"), PushMsgModel.class);
                for (final PushMsgModel m : msgs) for (final OnPushActionCallback cb : registered()) onMain(() -> cb.onPushAction(m));
            } catch (Exception e) {
                // no network or no push service: nothing arrives
            }
        }, "push-stand-in").start();
    }
}
