/*
 * Shows the remaining and bonus seal counts on the seal cost screen, turning each into text by
 * concatenating it with an empty string. A failure shows the server message, or a fallback error
 * text, as a toast.
 */
package com.melrimex.en.ui.seal;

import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.SealNumModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class SealNumLoadCallback extends ResultCallback<SealNumModel> {
    final SealCostActivity activity;

    SealNumLoadCallback(SealCostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, SealNumModel data) {
        if (ok) {
            // Both labels are looked up on each success, so a repeated load overwrites the same
            // two views.
            TextView tv1 = activity.id(R.id.tv_num1);
            TextView tv2 = activity.id(R.id.tv_num2);
            tv1.setText(data.getRemainingPoint() + "");
            tv2.setText(data.getBonusPoint() + "");
        } else {
            ToastUtils.showMessage(CoreUtils.toStringOr(error.message, "获取印章数量出错"));
        }
    }
}
