/*
 * A spinning loading dialog that adds only a constructor to MyLoadingDialog.
 */
package com.app.core.prompt;

import android.content.Context;

/**
 * 转圈的加载框，就是 MyLoadingDialog
 */
public class ProgressDialog extends MyLoadingDialog {

    public ProgressDialog(Context context) {
        super(context);
    }
}
