/*
 * Loading dialog that shows a progress image and an optional info text. The progress view is made
 * visible when the window attaches and hidden when it detaches, and the info text stays hidden
 * until setTitle gives it non-blank text.
 */
package com.app.core.prompt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.app.core.view.ProgressImageView;
import org.torbevo.core.CoreUtils;

public class MyLoadingDialog extends Dialog {
    /**
     * Both views are null until onCreate runs, which is why the attach, detach and setTitle
     * methods check for null first.
     */
    ProgressImageView mProgressView;
    TextView tv_info;

    public MyLoadingDialog(Context context) {
        super(context, R.style.AppDialogStyle);
    }

    public MyLoadingDialog(Context context, boolean cancelable) {
        super(context, R.style.AppDialogStyle);
        setCancelable(cancelable);
    }

    public static MyLoadingDialog newDialog(Activity activity) {
        return new MyLoadingDialog(activity);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mProgressView != null) {
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dlg_my_loading);

        mProgressView = (ProgressImageView) findViewById(R.id.view_list_empty_progress);
        tv_info = (TextView) findViewById(R.id.tv_info);
        // Hidden by default so a dialog without a title shows only the progress image.
        tv_info.setVisibility(View.GONE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mProgressView != null) {
            mProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * Called before onCreate, the text is dropped because tv_info is still null; a blank text
     * hides the view again.
     */
    public void setTitle(final String text) {
        if (tv_info != null) {
            tv_info.setText(text);
            tv_info.setVisibility(CoreUtils.isNotBlank(text) ? View.VISIBLE : View.GONE);
        }
    }
}
