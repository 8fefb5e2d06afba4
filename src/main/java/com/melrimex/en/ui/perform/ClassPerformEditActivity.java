/*
 * Lets the teacher write a class-performance record for one or more students, or edit an existing
 * one. The intent's id picks the mode: when it is blank the screen creates a record, fetches a
 * random prompt and offers a bonus; when it is set the record is parsed from the data extra and
 * passed to init. Both modes fetch the maximum bonus. On submit, the student numbers are joined
 * and sent to publishClassPerformance, and ClassPerformSubmitCallback handles the reply.
 */
package com.melrimex.en.ui.perform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.MediaEditModel;
import com.melrimex.en.model.OpinionModel;
import com.melrimex.en.model.SnsMediaModel;
import com.melrimex.en.ui.feedback.BaseMediaEditActivity;
import com.app.core.prompt.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.model.ThumbModel;

/**
 * 提交班级表现
 * <p>
 * 1 拉取随机提示语，显示
 * 2 拉取最高能给的分数
 * 3 发布
 */
public class ClassPerformEditActivity extends BaseMediaEditActivity {
    /**
     * The upper bound returned by maxBonus(). It starts at 10 and is replaced when
     * ClassPerformBonusCallback gets a successful reply.
     */
    int maxBonus = 10;

    /**
     * Builds the intent for editing an existing record. It carries the id and the whole model as
     * JSON under data, and studentNo here is a single String.
     */
    public static Intent getStartIntent(Context context, OpinionModel model) {
        Intent intent = new Intent(context, ClassPerformEditActivity.class);
        intent.putExtra("classNo", model.getClassNo());
        intent.putExtra("courseCode", model.getCourseCode());
        intent.putExtra("studentNo", model.getStudentNo());
        intent.putExtra("id", model.getId());
        intent.putExtra("data", JsonUtils.toJsonString(model));
        return intent;
    }

    /**
     * Builds the intent for creating a record for one or many students. Without an id the screen
     * opens in create mode, and studentNo is stored as an ArrayList extra.
     */
    public static Intent getStartIntent(Context context, String classNo, String courseCode, ArrayList<String> studentNo) {
        Intent intent = new Intent(context, ClassPerformEditActivity.class);
        intent.putExtra("classNo", classNo);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("studentNo", studentNo);
        return intent;
    }

    @Override
    public String title() {
        return "课堂表现";
    }

    @Override
    public int maxBonus() {
        return maxBonus;
    }

    @Override
    public boolean supportBonus() {
        // Returns true only when the intent's id is blank, meaning a new record. Opening the
        // screen from an existing record passes its id, so editing returns false.
        return CoreUtils.isBlank(CoreUtils.getStringExtra(getIntent(), "id"));
    }

    @Override
    public boolean supportAudio() {
        return false;       //TODO 是否要支持语音？
    }

    @Override
    protected void onCreate2(View self, @Nullable Bundle savedInstanceState) {
        super.onCreate2(self, savedInstanceState);
        String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        String studentNo = CoreUtils.getStringExtra(getIntent(), "studentNo");
        String courseCode = CoreUtils.getStringExtra(getIntent(), "courseCode");
        String id = CoreUtils.getStringExtra(getIntent(), "id");

        // fetch random content, if is new create (not edit)
        if (CoreUtils.isBlank(id)) {
            // The prompt arrives asynchronously, and ClassPerformEditPromptCallback writes it into
            // the content field.
            TeacherApi.getRandomPerformancePrompt(classNo, courseCode, new ClassPerformEditPromptCallback(this));
        }

        // fetch maximum bonus
        TeacherApi.getPerformanceBonus(new ClassPerformBonusCallback(this));

        // editing
        if (CoreUtils.isNotBlank(id)) {
            String data = CoreUtils.getStringExtra(getIntent(), "data");
            // Only the record-based getStartIntent sets data, and it also sets id, so data is
            // present on this path.
            OpinionModel old = JsonUtils.parseObject(data, OpinionModel.class);
            String content = old.getTextContent();
            int bonus = CoreUtils.toInt(old.getPoint());
            // mediaCount comes from the first media item only: image gives 1, video 2, and audio
            // or voice 3; with no media it stays 0. For example, items [video, image] give 2. The
            // thumb types below use a different numbering: image 1, audio 2, video 3.
            int mediaCount = 0;
            List<ThumbModel> thumbs = new ArrayList<>();
            ThumbModel video = null;
            ThumbModel voice = null;
            if (CoreUtils.isNotEmpty(old.getMultiMedias())) {
                if (old.getMultiMedias().get(0).getMediaType().equals("image")) mediaCount = 1;
                if (old.getMultiMedias().get(0).getMediaType().equals("video")) mediaCount = 2;
                if (old.getMultiMedias().get(0).getMediaType().equals("audio")) mediaCount = 3;
                if (old.getMultiMedias().get(0).getMediaType().equals("voice")) mediaCount = 3;

                // Each item becomes a remote thumb. All images go into thumbs, but video and voice
                // each have a single slot, so with two videos only the last one is kept. Items of
                // any other type are built and then dropped.
                for (int i = 0; i < CoreUtils.collectionSize(old.getMultiMedias()); i++) {
                    SnsMediaModel media = old.getMultiMedias().get(i);
                    ThumbModel thumb = new ThumbModel();
                    thumb.remote = true;
                    thumb.path = media.getUrl();
                    if (media.getMediaType().equals("image")) {
                        thumb.type = 1;
                        thumbs.add(thumb);
                    } else if (media.getMediaType().equals("video")) {
                        thumb.type = 3;
                        video = thumb;
                        thumb.thumb = AppHelper.buildVideoSnapshotUrl(thumb.path);
                    } else if (media.getMediaType().equals("audio") || media.getMediaType().equals("voice")) {
                        thumb.type = 2;
                        voice = thumb;
                    }
                }
            }
            // The stored text, points and media are passed to the base class's init to fill the
            // form; this happens only in edit mode.
            init(mediaCount, content, bonus, thumbs, video, voice);
        }
    }

    @Override
    protected void submitData(MediaEditModel m, MyLoadingDialog dialog) {
        dialog.setTitle("提交中...");
        List<SnsMediaModel> medias = AppHelper.buildMediaList(m);
        String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        String courseCode = CoreUtils.getStringExtra(getIntent(), "courseCode");
        // studentNo is an ArrayList for a new record and a single String when the screen opens
        // from an existing record. getStringArrayListExtra returns null in the String case, so the
        // fallback wraps that one number in a list.
        ArrayList<String> studentNo = getIntent().getStringArrayListExtra("studentNo");
        if (studentNo == null) {
            studentNo = new ArrayList<>();
            studentNo.add(CoreUtils.getStringExtra(getIntent(), "studentNo"));
        }
        // Student numbers are joined with commas, so [S1, S2, S3] becomes S1,S2,S3. The id is
        // blank for a new record and set when editing.
        TeacherApi.publishClassPerformance(CoreUtils.getStringExtra(getIntent(), "id"), classNo, courseCode, CoreUtils.join(studentNo, ",", true), m.getBonus(), m.getContent(), medias, new ClassPerformSubmitCallback(this, dialog));
    }
}
