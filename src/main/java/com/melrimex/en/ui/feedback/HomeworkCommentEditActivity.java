/*
 * A teacher reviews a student's homework here with text, an optional bonus and media. The start
 * intent carries the class, student and homework identifiers, an edit flag and the existing
 * comment as JSON. On creation the screen either fills the form from that comment or requests a
 * suggested prompt, and in both cases it loads the maximum bonus. submitData then sends the
 * review, and HomeworkSubmitCallback handles the reply.
 */
package com.melrimex.en.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.MediaEditModel;
import com.melrimex.en.model.OpinionModel;
import com.melrimex.en.model.SnsMediaModel;
import com.app.core.prompt.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.JsonUtils;
import org.torbevo.model.ThumbModel;

public class HomeworkCommentEditActivity extends BaseMediaEditActivity {
    /**
     * Holds 10 until MaxBonusLoadCallback stores the server value. BonusAddClickListener reads it
     * through maxBonus().
     */
    int maxBonus = 10;

    /**
     * item is serialized even when isEdit is false, but only initEdit parses it back. isReject is
     * fixed to false here and is read again in submitData.
     */
    public static Intent getStartIntent(Context context, String classNo, String studentNo, String homeworkNo, boolean isEdit, OpinionModel item) {
        Intent intent = new Intent(context, HomeworkCommentEditActivity.class);
        intent.putExtra("classNo", classNo);
        intent.putExtra("studentNo", studentNo);
        intent.putExtra("homeworkNo", homeworkNo);
        intent.putExtra("isReject", false);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("data", JsonUtils.toJsonString(item));
        return intent;
    }

    @Override
    protected void onCreate2(View drawerView, @Nullable Bundle savedInstanceState) {
        super.onCreate2(drawerView, savedInstanceState);

        String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        String studentNo = CoreUtils.getStringExtra(getIntent(), "studentNo");
        String homeworkNo = CoreUtils.getStringExtra(getIntent(), "homeworkNo");

        boolean isEdit = CoreUtils.getBooleanExtra(getIntent(), "isEdit");
        if (isEdit) {//如果是编辑，则先用已有数据初始化
            initEdit();
        } else {
            //去获取提示语
            TeacherApi.getRandomHomeworkPrompt(classNo, studentNo, homeworkNo, new PromptLoadCallback(this));
        }

        // Requested in both modes. Until the reply arrives, the add button clamps against the
        // default of 10.
        TeacherApi.getHomeworkBonus(new MaxBonusLoadCallback(this));
    }

    /**
     * Rebuilds form state from the comment JSON. The text falls back from textContent to content,
     * and the bonus comes from point. Each media item becomes a remote ThumbModel: images are
     * collected into a list, while only one video and one audio are kept, with a later item
     * replacing an earlier one.
     */
    private void initEdit() {
        String json = CoreUtils.getStringExtra(getIntent(), "data");
        OpinionModel comment = JsonUtils.parseObject(json, OpinionModel.class);
        String content = CoreUtils.toStringOr(comment.getTextContent(), comment.getContent());
        int bonus = CoreUtils.toInt(comment.getPoint());

        List<ThumbModel> thumbs = new ArrayList<>();;
        ThumbModel audio = null;
        ThumbModel video = null;
        // mode: 1 图片，2 视频，3 音频
        int mode = 0;
        // multiMedias is preferred, and multiMediaList is used only when the first list is empty.
        List<SnsMediaModel> list = comment.getMultiMedias();
        if (CoreUtils.isCollectionEmpty(list)) {
            list = comment.getMultiMediaList();
        }
        if (CoreUtils.isNotEmpty(list)) {
            // The mode follows the first item only. Example: for a video followed by an image,
            // mode is 2, yet the image still goes into thumbs. An unrecognized first type leaves
            // mode at 0.
            if (list.get(0).getMediaType().equals("image")) {
                mode = 1;
            }
            if (list.get(0).getMediaType().equals("video")) {
                mode = 2;
            }
            if (list.get(0).getMediaType().equals("audio")) {
                mode = 3;
            }
            if (list.get(0).getMediaType().equals("voice")) {
                mode = 3;
            }
            for (int i = 0; i < CoreUtils.collectionSize(list); i++) {
                SnsMediaModel media = list.get(i);
                ThumbModel thumb = new ThumbModel();
                thumb.remote = true;
                thumb.path = media.getUrl();
                thumb.duration = CoreUtils.parseIntViaDouble(media.getDuration());

                // thumb.type: 1 图片，2 音频，3 视频
                if (media.getMediaType().equals("image")) {
                    // Note that thumb.type numbers audio and video the opposite way from mode:
                    // audio is 2 here but 3 in mode.
                    thumb.type = 1;
                    thumbs.add(thumb);
                } else if (media.getMediaType().equals("video")) {
                    thumb.type = 3;
                    // A video thumb gets a snapshot URL built from its remote path, and
                    // VideoThumbClickListener later passes that URL to the player.
                    thumb.thumb = AppHelper.buildVideoSnapshotUrl(thumb.path);
                    video = thumb;
                } else if (media.getMediaType().equals("audio") || media.getMediaType().equals("voice")) {
                    thumb.type = 2;
                    audio = thumb;
                }
            }
        }

        // With no media, init receives mode 0, an empty thumbs list, and null video and audio.
        init(mode, content, bonus, thumbs, video, audio);
    }

    @Override
    protected void submitData(MediaEditModel model, MyLoadingDialog dialog) {
        dialog.setTitle("提交中...");

        List<SnsMediaModel> medias = AppHelper.buildMediaList(model);

        String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        String studentNo = CoreUtils.getStringExtra(getIntent(), "studentNo");
        String homeworkNo = CoreUtils.getStringExtra(getIntent(), "homeworkNo");
        // Sends the review with isReject taken from the intent, plus the bonus, content and media
        // list. HomeworkSubmitCallback later dismisses the dialog.
        TeacherApi.reviewHomework(CoreUtils.getBooleanExtra(getIntent(), "isReject"),
                classNo, studentNo, homeworkNo, model.getBonus(), model.getContent(), medias,
                new HomeworkSubmitCallback(this, dialog));
    }

    @Override
    public String title() {
        CoreUtils.getBooleanExtra(getIntent(), "isEdit");
        return "点评作业";
    }

    @Override
    public boolean supportBonus() {
        // The bonus is offered only for new comments. When editing, this reports false, although
        // initEdit still passes the stored bonus to init.
        return !CoreUtils.getBooleanExtra(getIntent(), "isEdit");
    }

    @Override
    public int maxBonus(){
        return maxBonus;
    }

}
