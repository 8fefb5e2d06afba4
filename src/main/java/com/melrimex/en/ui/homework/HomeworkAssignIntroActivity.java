/*
 * Read-only detail screen for a homework being assigned. getStntent serialises the HomeWorkModel
 * into the "data" extra. onCreate2 parses it back and adds one titled field per property to the
 * base-info section.
 */
package com.melrimex.en.ui.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.melrimex.teacher.R;
import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.view.FieldItemHolder;
import com.melrimex.en.view.FieldItemList;
import com.app.core.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;

public class HomeworkAssignIntroActivity extends MyBaseActivity {

    public static Intent getStntent(Context context, HomeWorkModel homeWorkModel){
        Intent intent = new Intent(context, HomeworkAssignIntroActivity.class);
        intent.putExtra("data", JsonUtils.toJsonString(homeWorkModel));
        return intent;
    }

    /**
     * Maps a publish status to display text. Only "published" gives 已发布; any other value,
     * including null, misses the map and gets 未发布 as the toStringOr fallback. The map is rebuilt
     * on each call.
     */
    public static String getWorkPublishStatusTxt(String status){
        Map<String, String> map = new HashMap<>();
        map.put("published", "已发布");
        return CoreUtils.toStringOr(map.get(status), "未发布");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_homework_assign_info;
    }

    @Override
    protected void onCreate2(View contentView, @Nullable Bundle savedInstanceState) {
        super.onCreate2(contentView, savedInstanceState);
        ActivityUtils.createTitleBar(this, "作业详情");
        ActivityUtils.setStatusBarBlue(this, false);

        String data = CoreUtils.getStringExtra(getIntent(), "data");
        // The model is used without a null check, so the "data" extra must hold a serialised
        // HomeWorkModel.
        HomeWorkModel model = JsonUtils.parseObject(data, HomeWorkModel.class);
        LinearLayout linearLayout = id(R.id.section_base_info);
        FieldItemList fields = FieldItemList.create(this, linearLayout);
        FieldItemHolder field;
        // Fields appear in the order they are added. The question count is the list size turned
        // into text, so three questions show "3".
        field = fields.addItem();
        field.setTitle("作业说明：");
        field.setSubtitle(model.getHomeworkDesc());
        field = fields.addItem();
        field.setTitle("试题数量：");
        field.setSubtitle(CoreUtils.collectionSize(model.getQuestionVOList())+"");
        field = fields.addItem();
        field.setTitle("级别名称：");
        field.setSubtitle(model.getLevel());
        field = fields.addItem();
        field.setTitle("课程名称：");
        field.setSubtitle(model.getOriginCourseContent());
        field = fields.addItem();
        field.setTitle("课次名称：");
        field.setSubtitle(model.getOriginCourseLessonContent());
    }
}
