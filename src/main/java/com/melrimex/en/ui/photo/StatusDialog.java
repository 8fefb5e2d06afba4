/*
 * Shows a short, self-closing status message, an icon with text, in a non-cancelable dialog sized
 * to the screen. The constructor inflates the layout and styles it from a StatusDialogConfig. show
 * fills in the icon and text, then posts a DismissRunnable on a main-looper Handler, and dismiss
 * releases everything and notifies the config's listener.
 */
package com.melrimex.en.ui.photo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrimex.teacher.R;

import org.torbevo.core.CoreUtils;

public class StatusDialog {
    private Context context;

    private Dialog dialog;

    private StatusDialogConfig config;

    private Handler handler;

    private RelativeLayout windowBackground;

    private RelativeLayout dialogViewBg;

    private ImageView statusImage;

    private TextView statusText;

    public StatusDialog(Context context) {
        this(context, new StatusDialogConfig.Builder().build());
    }

    public StatusDialog(Context context, StatusDialogConfig config) {
        this.context = context;
        this.config = config;
        // The handler is bound to the main looper, so the timed dismiss runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        initViews();
    }


    private void applyConfig() {

        // A null config falls back to the defaults, so every field read below is present.
        if (config == null) {
            config = new StatusDialogConfig.Builder().build();
        }

        windowBackground.setBackgroundColor(config.backgroundColor);
        statusText.setTextColor(config.textColor);
        statusText.setTextSize(config.textSize);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(config.dimColor);
        // Stroke width and corner radius are in dp; with the defaults, the corners get an 8 dp
        // radius and there is no visible border.
        gradientDrawable.setStroke(CoreUtils.dp2px(config.strokeWidth), config.strokeColor);
        gradientDrawable.setCornerRadius(CoreUtils.dp2px(config.cornerRadius));
        // setBackground exists only from API 16, so older devices use the deprecated setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            dialogViewBg.setBackground(gradientDrawable);
        } else {
            dialogViewBg.setBackgroundDrawable(gradientDrawable);
        }

        dialogViewBg.setPadding(
                CoreUtils.dp2px(config.paddingLeft)
                , CoreUtils.dp2px(config.paddingTop)
                , CoreUtils.dp2px(config.paddingRight)
                , CoreUtils.dp2px(config.paddingBottom)
        );

        // Zero keeps the default window animation, and a failure to set one is ignored.
        if (config.windowAnimations != 0) {
            if (dialog.getWindow() != null) {
                try {
                    dialog.getWindow().setWindowAnimations(config.windowAnimations);
                } catch (Exception e) {
                }
            }
        }

        // The icon is resized only when both sizes are positive. The default 40 by 40 becomes
        // dp2px(40) pixels on each side.
        if (config.width > 0 && config.height > 0) {
            ViewGroup.LayoutParams layoutParams = statusImage.getLayoutParams();
            layoutParams.width = CoreUtils.dp2px(config.width);
            layoutParams.height = CoreUtils.dp2px(config.height);
            statusImage.setLayoutParams(layoutParams);
        }
    }

    private void initViews() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.mn_status_dialog_layout, null);
        dialog = new Dialog(context, R.style.MNCustomDialog);
        // Neither back nor an outside tap can close the dialog; only dismiss does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        //全屏方式显示
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The window is sized to the full display in pixels, so the transparent background layer
        // covers the screen.
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        dialog.getWindow().setAttributes(layoutParams);

        windowBackground = (RelativeLayout) inflate.findViewById(R.id.dialog_window_background);
        dialogViewBg = (RelativeLayout) inflate.findViewById(R.id.dialog_view_bg);
        statusImage = (ImageView) inflate.findViewById(R.id.imageStatus);
        statusText = (TextView) inflate.findViewById(R.id.tvShow);

        // This must run after the view lookups above, because applyConfig styles those views.
        applyConfig();
    }

    public void dismiss() {
        try {
            // dismiss clears the dialog and handler references, so an instance cannot be shown
            // again afterwards; create a new one for each message.
            context = null;
            if (handler != null) {
                // Removing every pending callback stops a later timed dismiss from running on a
                // released instance.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            if (config != null && config.dismissListener != null) {
                config.dismissListener.onDismiss();
            }
        } catch (Exception e) {
        }
    }

    public void show(String str, Drawable drawable) {
        // The default timeout is 2000 ms.
        show(str, drawable, 2000);
    }

    public void show(String str, Drawable drawable, long timeout) {
        statusImage.setImageDrawable(drawable);
        statusText.setText(str);
        dialog.show();
        // Each show posts its own delayed dismiss, and whichever fires first closes the dialog and
        // cancels the rest.
        handler.postDelayed(new DismissRunnable(this), timeout);
    }
}
