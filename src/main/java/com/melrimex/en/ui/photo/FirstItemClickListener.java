/*
 * Click handler for the first row of a list dialog. It reports index 0 to the dialog's item
 * listener, if one is set, and then always dismisses the dialog.
 */
package com.melrimex.en.ui.photo;

import android.view.View;

//点击事件的监听器
class FirstItemClickListener implements View.OnClickListener {
    final ListFragmentDialog dialog;

    FirstItemClickListener(ListFragmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A null listener is allowed, and in that case the tap only closes the dialog.
        if (dialog.onItemClickListener != null) {
            dialog.onItemClickListener.onItemClick(0);//点击第一个item后触发外部的回调
        }
        dialog.dismiss();
    }
}
