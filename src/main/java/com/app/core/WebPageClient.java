/*
 * Serves as the WebViewClient for WebActivity: it shows the progress bar while a page loads and
 * hides it when loading ends. After each page it shows the close button only when the activity
 * reports it can go back, and it toasts load errors. It writes directly to the activity's fields,
 * so it works only with that activity.
 */
package com.app.core;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.core.prompt.ToastUtils;

class WebPageClient extends WebViewClient {
    final WebActivity activity;

    WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Defers to the default, which returns false, so the WebView loads every link itself.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    @SuppressLint("NewApi")
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.pb_webview.setVisibility(View.GONE);
        // Checked after each finished page, so the close button follows the activity's current
        // canGoBack result.
        if (activity.canGoBack()) {
            activity.showCloseButton();
        } else {
            activity.hideCloseButton();
        }

        if (!activity.titleAlreadySet) {
            activity.titleAlreadySet = true;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.pb_webview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // This overload and WebResourceError.getDescription need API 23 or later; the
        // concatenation turns the CharSequence into a String.
        if (Build.VERSION.SDK_INT >= 23) {
            ToastUtils.showMessage("" + error.getDescription());
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 不调用 handler.proceed()，证书错误的页面不会继续加载
    }
}
