/*
 * Option screen for one course. The CourseVOModel travels as JSON in the "data" extra and is
 * parsed back in onCreate2 to set the title bar. btn_kaoqin gets AttendLookupOnClick and
 * btn_dianping gets StudentPerformOnClick, each holding the parsed course.
 */
package com.melrimex.en.ui.coursetc;

import static com.app.core.ActivityUtils.createTitleBar;
import static com.app.core.ActivityUtils.setOnClick;
import static com.app.core.ActivityUtils.setStatusBarBlue;
import static org.torbevo.core.CoreUtils.getStringExtra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.R;
import com.melrimex.en.model.CourseVOModel;
import com.melrimex.en.ui.MyBaseActivity;

import javax.annotation.Nullable;

import org.torbevo.JsonUtils;

public class TcLessonOptionActivity extends MyBaseActivity {
    public static Intent getStartIntent(Context context, CourseVOModel course) {
        Intent intent = new Intent(context, TcLessonOptionActivity.class);
        // The "data" key must match the one onCreate2 reads, and the model is rebuilt from JSON
        // with the same class.
        intent.putExtra("data", JsonUtils.toJsonString(course));
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tc_ac_lesson_option;
    }

    @Override
    protected void onCreate2(View rootView, @javax.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate2(rootView, savedInstanceState);
        // course is parsed before the title bar and click handlers use it, so every later step
        // depends on a valid "data" extra.
        CourseVOModel course = JsonUtils.parseObject(getStringExtra(getIntent(), "data"), CourseVOModel.class);
        createTitleBar(this, course.getCourseContent());
        setStatusBarBlue(this, false);

        setOnClick(id(R.id.btn_kaoqin), new AttendLookupOnClick(this, course));
        setOnClick(id(R.id.btn_dianping), new StudentPerformOnClick(this, course));
    }
}
