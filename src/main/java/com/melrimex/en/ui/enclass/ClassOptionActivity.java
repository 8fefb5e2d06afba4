/*
 * Shows one class's name and opening date and offers seven menu rows, each of which opens another
 * screen for that class. onCreate2 rebuilds the class from the JSON extra that getStartIntent
 * writes, fills the header text, and builds every row's target intent in advance from the class
 * number. It then shows a progress dialog and asks TeacherApi for the class info;
 * ClassOptionLoadCallback receives the student-count view, which this method leaves unset.
 */
package com.melrimex.en.ui.enclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.MyClassVOModel;
import com.melrimex.en.model.MyClassVOModel2;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.approval.ApprovalPageActivity;
import com.melrimex.en.ui.coursetc.TcLessonSelectActivity;
import com.melrimex.en.ui.student.StudentListActivity;
import com.app.core.ActivityUtils;
import com.app.core.prompt.DialogManager;

import javax.annotation.Nullable;

import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;

public class ClassOptionActivity extends MyBaseActivity {
    MyClassVOModel2 data;
    /**
     * Set only in onCreate2 from the intent extra; every row intent and the class-info request
     * read its class number.
     */
    MyClassVOModel classModel;

    /**
     * The intent is built once, when the row is set up, so every later tap starts the same intent
     * with the values read at creation.
     */
    private void addClick(View view, Intent intent) {
        view.setOnClickListener(new ClassOptionStartIntentClick(this, intent));
    }

    /**
     * The class travels as a JSON string under "classModel", the same key onCreate2 reads and
     * parses back into a MyClassVOModel.
     */
    public static Intent getStartIntent(Context context, MyClassVOModel classModel) {
        Intent i = new Intent(context, ClassOptionActivity.class);
        i.putExtra("classModel", JsonUtils.toJsonString(classModel));
        return i;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_class_option;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);
        classModel = JsonUtils.parseObject(CoreUtils.getStringExtra(getIntent(), "classModel"), MyClassVOModel.class);

        ActivityUtils.createTitleBar(this, "班级管理");
        ActivityUtils.setStatusBarBlue(this, false);

        TextView classNameView = id(R.id.tv1);
        TextView classOpenTimeView = id(R.id.tv2);
        TextView classStudentCountView = id(R.id.tv3);

        classNameView.setText(String.format("班级名称：%s", classModel.getClassName()));
        // A missing open time and a value that converts to zero or less both show the fixed
        // placeholder date instead of a formatted one.
        if(classModel.getOpenTime()==null){
            classOpenTimeView.setText("开班时间：0.0.0");
        }else{
            long openTime = CoreUtils.toLong(classModel.getOpenTime());
            if(openTime<=0){
                classOpenTimeView.setText("开班时间：0.0.0");
            }else{
                // The stored value is divided by 1000 before formatting, so 1700000000000 is
                // passed to formatDate as 1700000000 with the pattern yyyy.MM.dd.
                String openTimeStr = CoreUtils.formatDate("yyyy.MM.dd", openTime / 1000);
                classOpenTimeView.setText(String.format("开课时间：%s", openTimeStr));
            }
        }


        // Four rows open TcLessonSelectActivity with the same class number and name; only the last
        // string differs (attendance, classroom performance, assigning homework, checking
        // homework) and tells that screen which task it serves.
        addClick(id(R.id.item1), ClassDetailActivity.getStartIntent(this, classModel.getClassNo()));
        addClick(id(R.id.item2), TcLessonSelectActivity.getStartIntent(this, classModel.getClassNo(), classModel.getClassName(), "考勤"));
        addClick(id(R.id.item3), StudentListActivity.getStartIntent(this, classModel.getClassNo()));
        addClick(id(R.id.item4), TcLessonSelectActivity.getStartIntent(this, classModel.getClassNo(), classModel.getClassName(), "课堂表现"));
        addClick(id(R.id.item5), TcLessonSelectActivity.getStartIntent(this, classModel.getClassNo(), classModel.getClassName(), "布置作业"));
        addClick(id(R.id.item6), TcLessonSelectActivity.getStartIntent(this, classModel.getClassNo(), classModel.getClassName(), "作业检查"));
        addClick(id(R.id.item7), ApprovalPageActivity.getStartIntent(this, classModel.getClassNo()));

        // The dialog is shown before the request starts, so it covers the wait for the class info
        // whose callback fills the student count.
        DialogManager.showProgressDialog(this);
        TeacherApi.getClassInfo(classModel.getClassNo(), new ClassOptionLoadCallback(this, classStudentCountView));
    }
}
