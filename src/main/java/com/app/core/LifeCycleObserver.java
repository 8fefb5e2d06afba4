/*
 * Callback set for one page's life cycle: the usual activity steps plus going to and leaving the
 * foreground and activity results. Implementers must define every method.
 */
package com.app.core;

import android.content.Intent;

/**
 * 页面生命周期的观察者，BaseActivity.addLifeCircleObserver 注册
 */
public interface LifeCycleObserver {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    /**
     * 页面回到前台
     */
    void onVisible();

    /**
     * 页面离开前台
     */
    void onInvisible();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
