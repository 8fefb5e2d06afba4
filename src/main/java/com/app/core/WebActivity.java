/*
 * In-app browser page. start() passes a url extra; onCreate2 inflates a WebView, configures it
 * through initWebViewSetting, adds it to webview_layout and loads the url. The back key first
 * leaves custom-view mode while mCustomView is set, then steps back through web history, and only
 * then finishes the activity. fullScreen switches the window flags, orientation and header
 * visibility and takes or releases a dim wake lock. onDestroy2 releases that lock, detaches the
 * WebView and destroys it.
 */
package com.app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.annotation.Nullable;

import com.melrimex.teacher.R;
import com.app.core.prompt.ToastUtils;

import org.torbevo.AppContextHolder;
import org.torbevo.core.CoreUtils;

public class WebActivity extends BaseActivity {
    public static void start(Context context, String url) {
        Intent it = new Intent(context, WebActivity.class);
        it.putExtra("url", url);
        context.startActivity(it);
    }

    WebView webview;
    ProgressBar pb_webview;
    private TextView tv_close;

    @Override
    protected int getLayoutId() {
        return R.layout.app_webview;
    }

    @Override
    protected void onPageVisibleChanged(boolean isReallyVisible, boolean firstLaunch, @Nullable Bundle extFromPagePackage) {

    }

    @Override
    protected void onCreate2(View contentView, @Nullable Bundle savedInstanceState) {
        // The super call registers with ActivityStack and notifies observers before the page is
        // built.
        super.onCreate2(contentView, savedInstanceState);
        ActivityUtils.setStatusBarBlue(this, false);

        String url = getIntent().getStringExtra("url");
        System.out.println("WebActivity尝试加载：" + url);
        tv_close = (TextView) (findViewById(R.id.tv_close));
        // The close button starts hidden and appears only through showCloseButton.
        tv_close.setVisibility(View.GONE);

        pb_webview = (ProgressBar) findViewById(R.id.pb_webview);
        // customViewContainer is declared null, so it must be looked up here before any custom
        // view is shown.
        customViewContainer = (FrameLayout) findViewById(R.id.customViewContainer);

        LayoutInflater inflater = LayoutInflater.from(this);
        // The view is inflated without a parent and added to webview_layout only after
        // initWebViewSetting has configured it.
        webview = (WebView) inflater.inflate(R.layout.app_view_webview, null);

        initWebViewSetting();

        ViewGroup parent = (ViewGroup) findViewById(R.id.webview_layout);
        parent.addView(webview);


        tv_close.setOnClickListener(new WebCloseListener(this));

        // A blank or null url leaves the WebView empty.
        if (CoreUtils.isNotBlank(url)) {
            Map<String, String> extraHeaders = new HashMap<>();
            if (!url.startsWith("http") && !url.startsWith("file")) {
                url = "http://" + url;
            }
            webview.loadUrl((url), extraHeaders);

        }

        findViewById(R.id.left_btn).setOnClickListener(new WebBackListener(this));
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        // Releases the lock if the page closes while still in full screen.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        if (webview != null) {
            // 先从父布局移除，再销毁
            ViewParent parent = webview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webview);
            }

            // Loads a blank page first to drop the current content before the view is destroyed.
            webview.loadUrl("about:blank");
            webview.removeAllViews();
            webview.destroy();
        }
    }

    // 是否处于全屏
    private boolean fullState;
    // 控制变量
    boolean titleAlreadySet = false;

    // 配置
    public void initWebViewSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            CookieManager.setAcceptFileSchemeCookies(true);
        }

        if (AppContextHolder.isDebugMode()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote debugging of web contents is switched on only in debug mode.
                WebView.setWebContentsDebuggingEnabled(AppContextHolder.isDebugMode());
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }

        // Both client fields are created at construction with this activity, so they exist before
        // this call.
        webview.setWebViewClient(myWebViewClient);
        webview.setWebChromeClient(myWebChromeClient);
        // 有滚动条效果
        webview.setHorizontalScrollBarEnabled(true);
        webview.setVerticalScrollBarEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);

        String ua = webview.getSettings().getUserAgentString();
        // Appends fixed tokens to the default user agent; the result is applied a few lines below.
        ua = ua + " NewsApp/2.0 Rong/2.0 NetType/ news/2.0 ";
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webview.getSettings().setUserAgentString(ua);
        webview.getSettings().setSupportZoom(true);

        webview.getSettings().setPluginState(WebSettings.PluginState.ON);

        webview.getSettings().setUseWideViewPort(true);

        webview.getSettings().setLoadWithOverviewMode(true);

        webview.getSettings().setDatabaseEnabled(true);

        webview.getSettings().setAllowFileAccess(true);

        webview.getSettings().setGeolocationEnabled(true);

        webview.getSettings().setSavePassword(false);

        webview.getSettings().setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and above, mixed content is handled in compatibility mode.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, third-party cookies must be allowed per WebView, so this is set on
            // this view.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }

        // Exposes this activity to page scripts as "Android"; only methods marked
        // @JavascriptInterface, such as testt, are callable from JavaScript on API 17 and above.
        webview.addJavascriptInterface(this, "Android");
    }

    /**
     * Joins every non-greedy <title>...</title> match and strips the tags, e.g.
     * "<title>A</title>x<title>B</title>" gives "AB". Titles spanning a line break are not matched
     * because "." stops at newlines. No match gives "".
     */
    public String getTitle(String res) {
        List<String> lists = new ArrayList<String>();
        Pattern p = Pattern.compile("<title>.*?</title>");
        Matcher m = p.matcher(res);
        while (m.find()) {
            lists.add(m.group());
        }
        String result = "";
        for (int i = 0; i < lists.size(); i++) {
            result += lists.get(i);
        }
        return outTag(result);
    }

    public String outTag(String res) {
        // Removes each shortest <...> run, so "<b>hi</b>" becomes "hi".
        return res.replaceAll("<.*?>", "");
    }


    @JavascriptInterface
    public void testt() {

    }

    /**
     * Field initializers pass this activity to the clients before onCreate runs.
     */
    WebViewClient myWebViewClient = new WebPageClient(this);

    WebChromeClient myWebChromeClient = new WebVideoChromeClient(this);

    // 加载视频相关
    View mCustomView;
    FrameLayout customViewContainer = null;
    WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * These delegate to the WebView, which is null until onCreate2 has run.
     */
    public boolean canGoBack() {
        return webview.canGoBack();
    }

    public void goBack() {
        webview.goBack();
    }

    public void hideCloseButton() {
        tv_close.setVisibility(View.GONE);
    }

    public void showCloseButton() {
        tv_close.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != webview) {
            webview.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != webview) {
            webview.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        //如果返回时网页全屏，屏蔽返回键
        if (mCustomView != null) {
            // The chrome client handles leaving the custom view, and the back key does nothing
            // more.
            myWebChromeClient.onHideCustomView();
            return;
        }
        // Web history is used before the activity is finished.
        if (null != webview && webview.canGoBack()) {
            webview.goBack();
            return;
        }
        super.onBackPressed();
    }

    private PowerManager.WakeLock mWakeLock;

    // 全屏
    final void fullScreen(boolean on) {
        this.fullState = on;
        if (this.fullState) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The lock is created once and reused on later full-screen switches.
            if (mWakeLock == null) {
                // 加载视频不锁屏
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                mWakeLock = pm.newWakeLock(
                        PowerManager.SCREEN_DIM_WAKE_LOCK, WebActivity.class.getSimpleName());
            }
            try {
                // Wake locks are reference-counted by default, so the isHeld check keeps repeated
                // full-screen calls from stacking acquires that would need as many releases.
                if (!mWakeLock.isHeld()) {
                    mWakeLock.acquire();
                }
            } catch (Exception e) {
                // Any failure acquiring the lock is rethrown unchecked.
                throw new RuntimeException(e);
            }
        } else {
            WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
            // Clears only FLAG_FULLSCREEN and keeps the other window flags.
            attrs.flags &= (~ WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.getWindow().setAttributes(attrs);

            if (mWakeLock != null) {
                try {
                    if (mWakeLock.isHeld()) {
                        mWakeLock.release();
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Full screen forces landscape; leaving it forces portrait.
        setRequestedOrientation(this.fullState ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ToastUtils.showMessage(this.fullState ? "进入全屏" : "退出全屏");
        // Shows a toast for the change and hides the header in full screen.
        findViewById(R.id.header).setVisibility(this.fullState ? View.GONE : View.VISIBLE);
    }

    /**
     * For subclasses; null until onCreate2 has inflated the view.
     */
    protected WebView getWebview() {
        return this.webview;
    }

}
