/*
 * Handles the class detail request result: on success it shows content, hands the
 * MyClassWrapperModel to the activity and queues a scroll back to the first item; on failure it
 * shows a toast and switches the status view.
 */
package com.melrimex.en.ui.enclass;

import androidx.core.widget.NestedScrollView;

import com.melrimex.en.model.MyClassWrapperModel;
import com.app.core.prompt.ToastUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.torbevo.view.StatusViewManager;

class ClassDetailLoadCallback extends ResultCallback<MyClassWrapperModel> {
    final ClassDetailActivity activity;
    final StatusViewManager loader;
    final NestedScrollView scrollView;

    ClassDetailLoadCallback(ClassDetailActivity activity, StatusViewManager loader, NestedScrollView scrollView) {
        this.activity = activity;
        this.loader = loader;
        this.scrollView = scrollView;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, MyClassWrapperModel data) {
        if (success) {
            loader.showContent();
            // setData runs before the scroll task is posted, and post defers the task to a later
            // turn of the UI thread, so the scroll comes after this callback and the new data.
            activity.setData(data);
            scrollView.post(new ClassDetailScrollToTopTask(this));
        } else {
            // CoreUtils.toStringOr supplies the fixed failure text as the alternative to
            // error.message.
            ToastUtils.showMessage(CoreUtils.toStringOr((Object) error.message, "加载失败"));
            // ClassDetailReloadCallback uses the same status code 2 on failure.
            loader.showStatus(2);
        }
    }
}
