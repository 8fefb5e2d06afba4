/*
 * Builds a two-button message dialog: fluent setters store title, message, button texts, colors
 * and sizes, and onCreate applies them to the inflated layout. A blank title or button text hides
 * that view, and the divider is hidden unless both buttons have text. Button clicks go through
 * Callback, whose return value decides whether the dialog dismisses.
 */
package com.app.core.prompt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import org.torbevo.core.CoreUtils;

public class MyAlertDialog extends Dialog {
    /**
     * Package-visible so the click listeners can read it; null makes both buttons simply dismiss.
     */
    Callback callback;

    private CharSequence message;
    private float msgFontSizeSp = 16; // sp
    private int msgTxtGravity = Gravity.CENTER;
    private String title;
    private String buttonLeft;
    private String buttonRight;

    /**
     * Both buttons default to the same parsed color and 16sp; the three-argument button setters
     * override them.
     */
    int textColorLeft = CoreUtils.parseColor("#FF5D61");
    float textSizeSpLeft = 16; // sp
    int textColorRight = CoreUtils.parseColor("#FF5D61");
    float textSizeSpRight = 16; // sp

    public MyAlertDialog(Context context) {
        super(context, R.style.AppDialogStyle);
    }

    public MyAlertDialog(Context context, boolean cancelable) {
        super(context, R.style.AppDialogStyle);
        setCancelable(cancelable);
    }

    /**
     * Uses the one-argument constructor, so cancelability stays at the Dialog default.
     */
    public static MyAlertDialog newDialog(Activity activity) {
        MyAlertDialog dialog = new MyAlertDialog(activity);
        return dialog;
    }

    public MyAlertDialog buttonLeft(String txt) {
        buttonLeft = txt;
        return this;
    }

    public MyAlertDialog buttonLeft(String txt, int textColor, float textSizeSp) {
        buttonLeft = txt;
        textColorLeft = textColor;
        textSizeSpLeft = textSizeSp;
        return this;
    }

    public MyAlertDialog buttonRight(String txt) {
        buttonRight = txt;
        return this;
    }

    public MyAlertDialog buttonRight(String txt, int textColor, float textSizeSp) {
        buttonRight = txt;
        textColorRight = textColor;
        textSizeSpRight = textSizeSp;
        return this;
    }

    public MyAlertDialog callback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public MyAlertDialog message(CharSequence message) {
        this.message = message;
        return this;
    }

    public MyAlertDialog message(CharSequence message, float msgFontSizeSp, int msgTxtGravity) {
        this.message = message;
        this.msgFontSizeSp = msgFontSizeSp;
        this.msgTxtGravity = msgTxtGravity;
        return this;
    }

    /**
     * The fields are read once here, so setters must be called before the dialog is first shown;
     * later changes do not reach the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_dlg_msg);


        TextView txtTitle = (TextView) findViewById(R.id.tv_title);
        TextView txtMsg = (TextView) findViewById(R.id.tv_msg);
        TextView btnOk = (TextView) findViewById(R.id.btn_ok);
        TextView btnCancel = (TextView) findViewById(R.id.btn_cancel);

        if (CoreUtils.isBlank(title)) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setText(title);
        }

        // Only a SpannableString gets LinkMovementMethod, so clickable spans work there; any other
        // CharSequence type renders without link handling.
        if (message instanceof SpannableString) {
            txtMsg.setHighlightColor(android.graphics.Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
            txtMsg.setMovementMethod(LinkMovementMethod.getInstance());
        }
        txtMsg.setText(message);
        // The one-argument setTextSize treats the value as sp.
        txtMsg.setTextSize(msgFontSizeSp);
        txtMsg.setGravity(msgTxtGravity);

        // The left text goes on btn_cancel and the right text on btn_ok, so buttonLeft maps to
        // onLeftClick and buttonRight maps to onRightClick.
        btnOk.setOnClickListener(new OkClickListener(MyAlertDialog.this));
        btnCancel.setOnClickListener(new CancelClickListener(MyAlertDialog.this));

        if (CoreUtils.isBlank(buttonLeft)) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setText(buttonLeft);
            btnCancel.setTextColor(this.textColorLeft);
            btnCancel.setTextSize(this.textSizeSpLeft);
        }
        if (CoreUtils.isBlank(buttonRight)) {
            btnOk.setVisibility(View.GONE);
        } else {
            btnOk.setText(buttonRight);
            btnOk.setTextColor(this.textColorRight);
            btnOk.setTextSize(this.textSizeSpRight);
        }

        // The divider line_1 shows only when both buttons are visible.
        if (CoreUtils.isBlank(buttonLeft) || CoreUtils.isBlank(buttonRight)) {
            findViewById(R.id.line_1).setVisibility(View.GONE);
        }
    }

    public MyAlertDialog title(String titile) {
        this.title = titile;
        return this;
    }

    /**
     * Each method returns true to let the dialog dismiss after the click, or false to keep it
     * open.
     */
    public interface Callback {
        boolean onLeftClick();

        boolean onRightClick();
    }
}
