/*
 * Acts as the WebChromeClient that feeds load progress to the activity's bar and plays video full
 * screen by moving the page's custom view into a container. onShowCustomView stores that view and
 * its callback on the activity and hides the WebView; onHideCustomView reverses this and reports
 * back through the saved callback. mCustomView marks whether full screen is active, and both paths
 * check it first.
 */
package com.app.core;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebView可以打开视频网页，并放到全屏模式播放
 */
class WebVideoChromeClient extends WebChromeClient {
    final WebActivity activity;

    WebVideoChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // newProgress runs from 0 to 100.
        activity.pb_webview.setProgress(newProgress);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is dropped, so both overloads share one path.
        onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (activity.mCustomView != null) {// 已经在全屏播放，直接通知新的View已隐藏
            // Only one full-screen view at a time: a second one is declined at once, so the page
            // does not wait on it.
            callback.onCustomViewHidden();
            return;
        }

        // 进入全屏
        activity.fullScreen(true);

        activity.mCustomView = view;

        // 1、显示容器
        activity.webview.setVisibility(View.GONE);// 隐藏webview
        activity.customViewContainer.setVisibility(View.VISIBLE);
        activity.customViewContainer.addView(view);


        // 2、保存回调
        activity.customViewCallback = callback;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (activity.mCustomView == null) { // 不是全屏播放状态
            // mCustomView为全屏播放视频时的自定义的View
            return;
        }

        // 退出全屏
        activity.fullScreen(false);
        // 1、显示容器
        activity.webview.setVisibility(View.VISIBLE);
        activity.customViewContainer.setVisibility(View.GONE);
        activity.mCustomView.setVisibility(View.GONE);
        // The view is detached before the callback, so the container is empty when the page takes
        // the video back.
        activity.customViewContainer.removeView(activity.mCustomView);


        // 2、 回调退出回调
        activity.customViewCallback.onCustomViewHidden();

        // 3、设置null
        activity.mCustomView = null;
    }
}
