/*
 * Handles the makeup-lesson detail response for a table item. On success it reveals the info
 * layout in place of the loading view and turns the embedded makeup JSON into an
 * ApprovalLessonVOModel stored on the model. It then hands the item and detail to the activity's
 * setInfo. On failure it shows a toast and changes no views.
 */
package com.melrimex.en.ui.course;

import android.view.View;
import android.widget.LinearLayout;

import com.app.core.prompt.ToastUtils;
import com.melrimex.en.model.ApprovalLessonVOModel;
import com.melrimex.en.model.CommonResponse;
import com.melrimex.en.model.LessonTableDetailModel;
import com.melrimex.en.model.LessonTableModel;

import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class MakeupDetailCallback extends ResultCallback<LessonTableDetailModel> {
    final LessonTableActivity activity;
    final View loadingView;
    final LinearLayout infoLayout;
    final LessonTableModel tableModel;

    MakeupDetailCallback(LessonTableActivity activity, View loadingView, LinearLayout infoLayout, LessonTableModel tableModel) {
        this.activity = activity;
        this.loadingView = loadingView;
        this.infoLayout = infoLayout;
        this.tableModel = tableModel;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, LessonTableDetailModel model) {
        if(ok) {
            loadingView.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
            // A blank makeupLesson skips parsing; setInfo still runs, with makeup left unset.
            if(CoreUtils.isNotBlank(model.getMakeupLesson())) {
                String json = model.getMakeupLesson();
                // An envelope such as {"code":0,"obj":{...}} is unwrapped to its obj value before
                // parsing; the check is an exact substring, so "obj": { with a space is not
                // unwrapped.
                if(json.contains("\"obj\":{")) {
                    CommonResponse res = JsonUtils.parseObject(json, CommonResponse.class);
                    json = res.getObj();
                }
                ApprovalLessonVOModel makeup = JsonUtils.parseObject(json, ApprovalLessonVOModel.class);
                model.setMakeup(makeup);
            }
            activity.setInfo(tableModel, model);
        }else{
            ToastUtils.showMessage(CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
}
