/*
 * Gives every app dialog one look: subclasses pass their activity and the constructor applies the
 * AppDialogStyle theme.
 */
package com.app.core.prompt;

import android.app.Activity;
import android.app.Dialog;

import com.melrimex.teacher.R;

/**
 * 应用里弹窗的基类：无标题、透明背景（内容自己画背景）、背景变暗
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Activity activity) {
        super(activity, R.style.AppDialogStyle);
    }
}
