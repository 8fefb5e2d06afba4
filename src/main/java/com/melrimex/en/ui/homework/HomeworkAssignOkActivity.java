/*
 * Confirmation screen shown after a homework is published. getIntent carries the HomeWorkModel as
 * JSON. onCreate2 wires the close button to HomeworkAssignBackClickListener and writes a four-line
 * summary of the model into one TextView.
 */
package com.melrimex.en.ui.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.app.core.ActivityUtils;

import javax.annotation.Nullable;

import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;

public class HomeworkAssignOkActivity extends MyBaseActivity {

    /**
     * This static method takes two arguments, so it overloads Activity.getIntent() instead of
     * hiding it; onCreate2 still reads the extra through the no-argument instance method.
     */
    public static Intent getIntent(Context context, HomeWorkModel model){
        Intent intent = new Intent(context, HomeworkAssignOkActivity.class);
        intent.putExtra("data", JsonUtils.toJsonString(model));
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_homework_assign_ok;
    }

    @Override
    protected void onCreate2(View contentView, @Nullable Bundle savedInstanceState) {
        super.onCreate2(contentView, savedInstanceState);
        ActivityUtils.createTitleBar(this, "发布成功");
        ActivityUtils.setStatusBarWhite(this, false);
        ActivityUtils.setOnClick(id(R.id.btn_close),
                new HomeworkAssignBackClickListener(this));

        String data = CoreUtils.getStringExtra(getIntent(), "data");
        HomeWorkModel homeWorkModel = JsonUtils.parseObject(data, HomeWorkModel.class);
        // Every line but the last ends in a newline, giving text such as "试题数量：5" followed by the
        // level line. A null field prints as "null" through %s.
        StringBuilder builder = new StringBuilder();
        builder.append(String.format("试题数量：%s\n", CoreUtils.collectionSize(homeWorkModel.getQuestionVOList())));
        builder.append(String.format("级别名称：%s\n", homeWorkModel.getLevel()));
        builder.append(String.format("课程名称：%s\n", homeWorkModel.getOriginCourseContent()));
        builder.append(String.format("课次名称：%s", homeWorkModel.getOriginCourseLessonContent()));
        TextView textView = id(R.id.tv);
        textView.setText(builder.toString());
    }
}
