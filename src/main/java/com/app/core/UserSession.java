package com.app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.torbevo.AppContextHolder;
import org.torbevo.storage.SharedPrefs;

/**
 * Process-wide holder of the logged-in user: it caches the user object in memory, persists it
 * under one SharedPrefs key, and notifies registered observers on login and logout. login and
 * logout change storage before notifying, so observers can already read the new state from this
 * session. Reads fall back to storage when the cache is empty, as after a process restart.
 */
public class UserSession {

    /**
     * Keyed by host, so each host has at most one callback; registering the same host again
     * replaces the earlier one.
     */
    private final Map<Object, UserObserver> observers = new HashMap<>();
    private Object currentUser;
    private Context context;

    private static final class SingletonHolder {
        /**
         * Holder idiom: the instance is created once, on the first getInstance call, under the
         * JVM's class-initialization lock.
         */
        private static final UserSession instance = new UserSession();
    }

    private UserSession() {
        this.context = AppContextHolder.getContext();
    }

    public static UserSession getInstance(){
        return UserSession.SingletonHolder.instance;
    }


    /**
     * 用户登录之后，需要调用本方法，这步的目的是：
     * 1. 记录登录用户
     * 2. 存储登录用户信息
     * 3. 通知所有的 Observer
     */
    public void login(Object loginUser) {
        saveUserStorage(loginUser);

        // Walks the live key set, so an observer must not add or remove observers from inside
        // onLogin or onLogout; with a HashMap no notification order is guaranteed.
        for (Object host : observers.keySet()) {
            observers.get(host).onLogin(loginUser);
        }
    }

    public void logout() {
        // Passes whatever user was cached, which is null if no getUser, login or updateUser ran in
        // this process.
        final Object logoutUser = clearUserStorage();
        for (Object host : observers.keySet()) {
            observers.get(host).onLogout(logoutUser);
        }
    }

    public void addObserver(Object host, UserObserver callback) {
        observers.put(host, callback);
    }

    public void removeObserver(Object host) {
        observers.remove(host);
    }


    private static final String KEY = "current-user-20179878";

    /**
     * 用于更新本地存储中user的信息
     */
    public void updateUser(Object userNew) {
        // Unlike login, this stores the new object without notifying observers.
        this.currentUser = userNew;
        SharedPrefs.getInstance().put(KEY, currentUser);
    }

    @SuppressWarnings("unchecked")
    public <T> T getUser(Class<T> type) {
        if (currentUser == null) {
            // type matters only for this first read; once cached, the same object is returned for
            // any type, so a mismatch fails with ClassCastException at the caller.
            currentUser = SharedPrefs.getInstance().get(KEY, type);
        }
        return (T) currentUser;
    }

    public boolean isLoggedIn() {
        // Checks the stored key, not the cache, so the answer holds across process restarts.
        return SharedPrefs.getPrefs(AppContextHolder.getContext()).contains(KEY);
    }

    private Object clearUserStorage() {
        Object old = currentUser;
        currentUser = null;

        // commit writes synchronously, so isLoggedIn returns false as soon as this returns.
        SharedPrefs.getPrefs(AppContextHolder.getContext()).edit().remove(KEY).commit();
        return old;
    }

    private void saveUserStorage(Object user) {
        currentUser = user;
        SharedPrefs.getInstance().put(KEY, user);
    }

    public interface UserObserver {
        void onLogin(Object loginUser);

        void onLogout(Object logoutUser);
    }
}
