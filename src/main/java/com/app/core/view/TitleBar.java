/*
 * Wires the three views of an included title-bar layout to an activity. The constructor finds
 * them, makes the left icon act as the back key and hides the right button, so create only has to
 * set the title. Each setter returns the same TitleBar, so calls can be chained, e.g.
 * TitleBar.create(activity, view, "Settings").setRightButton("Save", listener).
 */
package com.app.core.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.teacher.R;

import org.torbevo.core.CoreUtils;

/**
 * 页面顶部的标题栏（布局 app_title_bar，根 id 是 titleBar）：
 * 左边返回按钮（等同返回键），中间标题，右边文字按钮（默认不显示）
 */
public class TitleBar {

    private final ImageView ivLeft;
    private final TextView tvTitle;
    private final TextView tvRight;

    private TitleBar(Activity activity, View titleBar) {
        this.ivLeft = (ImageView) titleBar.findViewById(R.id.tb_left);
        this.tvTitle = (TextView) titleBar.findViewById(R.id.tb_title);
        this.tvRight = (TextView) titleBar.findViewById(R.id.tb_right);
        // onBackPressed gives the same result as the system back key, including any override the
        // activity has.
        ivLeft.setOnClickListener(new BackClickListener(activity));
        tvRight.setVisibility(View.GONE);
    }

    public static TitleBar create(Activity activity, View titleBar, String title) {
        TitleBar bar = new TitleBar(activity, titleBar);
        bar.tvTitle.setText(title);
        return bar;
    }

    public TitleBar setLeftVisible(boolean visible) {
        ivLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public TitleBar setRightVisible(boolean visible) {
        tvRight.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 右边的文字按钮；文字为空时隐藏
     */
    public TitleBar setRightButton(String text, View.OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setOnClickListener(listener);
        // A blank text hides the button; a later setRightVisible(true) would show it again with
        // that text.
        tvRight.setVisibility(CoreUtils.isBlank(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TitleBar setBackIcon(int drawableRes) {
        ivLeft.setImageResource(drawableRes);
        return this;
    }

    private static class BackClickListener implements View.OnClickListener {
        final Activity activity;

        BackClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }
    }
}
