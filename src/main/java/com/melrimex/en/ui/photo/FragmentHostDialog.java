package com.melrimex.en.ui.photo;

import android.app.Dialog;
import android.content.Context;

/**
 * Window used by BaseFragmentDialog; hide() leaves it visible, so dismiss() is the only way to
 * close it.
 */
class FragmentHostDialog extends Dialog {
    final BaseFragmentDialog dialog;

    FragmentHostDialog(BaseFragmentDialog dialog, Context context, int theme) {
        super(context, theme);
        this.dialog = dialog;
    }

    @Override
    public void hide() {
        //禁止 dialog 的 hide 方法。 只允许用 dismiss 方法关闭 dialog
    }

}
