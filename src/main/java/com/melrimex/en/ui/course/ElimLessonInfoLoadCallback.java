/*
 * Handles the elimination detail response for ElimLessonInfoActivity. A successful code-0 reply is
 * parsed into a StudentOriginCourseVO, the loading section is swapped for the field container, and
 * the activity fills its fields through setInfo. Any failure leaves the loading section as it is
 * and only shows a toast.
 */
package com.melrimex.en.ui.course;

import android.view.View;

import com.melrimex.en.model.CommonResponse;
import com.app.core.model.StudentOriginCourseVO;
import com.app.core.prompt.ToastUtils;

import org.torbevo.AppContextHolder;
import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class ElimLessonInfoLoadCallback extends ResultCallback<CommonResponse> {
    final ElimLessonInfoActivity activity;
    final View section_loading;
    final View container_fields;

    ElimLessonInfoLoadCallback(ElimLessonInfoActivity activity, View section_loading, View container_fields) {
        this.activity = activity;
        this.section_loading = section_loading;
        this.container_fields = container_fields;
    }

    @Override
    public void onResult(HttpRequest request, boolean isOk, HttpError error, CommonResponse res) {
        String errorMsg;
        String defaultMsg;
        if (isOk) {
            // Every transport-successful reply body is written to 消课详情.json in the app files
            // directory before the server code is checked, so replies with a non-zero code are
            // saved too.
            CoreUtils.writeTextFile(AppContextHolder.getContext().getFilesDir() + "/消课详情.json", res.getObj());
            if (res.getCode() == 0) {
                //空字符串的eliminateInfo按null解析
                if(res.getObj().contains("\"eliminateInfo\":\"\"")){
                    res.setObj(res.getObj().replace("\"eliminateInfo\":\"\"", "\"eliminateInfo\":null"));
                }
                StudentOriginCourseVO v = JsonUtils.parseObject(res.getObj(), StudentOriginCourseVO.class);
                section_loading.setVisibility(View.GONE);
                container_fields.setVisibility(View.VISIBLE);
                activity.setInfo(v);
                return;
            }
            // A non-zero server code falls back to 加载出错 when the response gives no message, while
            // a transport error falls back to 加载失败.
            errorMsg = res.getMessage();
            defaultMsg = "加载出错";
        } else {
            errorMsg = error.message;
            defaultMsg = "加载失败";
        }

        String msg = CoreUtils.toStringOr(errorMsg, defaultMsg);
        ToastUtils.showMessage(msg);
    }
}
