/*
 * Shows one training video, identified by the "code" extra, with its title, keyword line, play
 * count and description. onCreate2 sets the title bar, registers with EventBus, sets up status
 * views and requests the video by code. setData fills the text views from the model and starts the
 * inherited player through initVideo. When playback starts, onVideoStart posts a UrlWrapper with
 * the code and reports the play to the server. onEvent receives that same event on the main thread
 * and redraws the play count. The EventBus register in onCreate2 and the unregister in onDestroy2
 * must stay paired.
 */
package com.melrimex.en.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.TeacherTrainVideoModel;
import com.app.core.ActivityUtils;
import com.app.core.UserSession;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.TeachInfoModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.view.StatusViewConfig;
import org.torbevo.view.StatusViewManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 训练视频
 */
public class TrainVideoActivity extends VideoPlayActivity {
    StatusViewManager statusUIManager;
    boolean numAdded = false;
    private TeacherTrainVideoModel data;

    /**
     * Stores the course under "code", passed through toStringSafe; onCreate2, onEvent and
     * onVideoStart all read this key back.
     */
    public static Intent getStartIntent2(Context context, String course) {
        Intent intent = new Intent(context, TrainVideoActivity.class);
        intent.putExtra("code", CoreUtils.toStringSafe(course));
        return intent;
    }

    private void loadData(String code) {
        TeacherApi.getTrainVideo(code, new TrainVideoCallback(this));
    }

    /**
     * Keeps the model so onEvent can increment its play count later, then fills the views and
     * starts the player.
     */
    final void setData(TeacherTrainVideoModel data) {
        this.data = data;

        TextView titleTv = id(R.id.tv_title);
        TextView keywordTv = id(R.id.tv_keyword);
        TextView infoTv = id(R.id.tv_info);

        titleTv.setText(data.getTitle());
        // With keyword "Phonics" and a play count of 12, the line reads "Phonics/12次播放"; onEvent
        // rebuilds the same format.
        keywordTv.setText(data.getKeyword() + "/" + data.getBroadcastNum() + "次播放");
        infoTv.setText(data.getDescription());

        // Both URLs go through AppHelper.resolveMediaUrl first, because initVideo hands them to
        // the player and cover loader unchanged.
        initVideo(AppHelper.resolveMediaUrl(data.getUrl()), AppHelper.resolveMediaUrl(data.getCover()));
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return (StandardGSYVideoPlayer) findViewById(R.id.detail_player);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_train_video;
    }

    @Override
    protected String getWaterMark() {
        // Needs a logged-in session whose teacher info has a campus. The three parts are joined
        // with no separator.
        TeachInfoModel teacherInfo = UserSession.getInstance().getUser(AuthTokenModel.class).getTeacherInfo();
        return teacherInfo.getCampus().getCampusName() + teacherInfo.getCampus().getShortCode() + teacherInfo.getName();
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);

        ActivityUtils.createTitleBar(this, "视频详情");
        ActivityUtils.setStatusBarBlue(this, false);
        EventBus.getDefault().register(this);


        // The local manager is configured fully before it is stored in the field.
        StatusViewManager statusUIManager = StatusViewManager.create(findViewById(R.id.scrollView));
        // 4: 加载中, 1: 空, 3: 本地错误, 2: 服务器错误
        statusUIManager.setStatusView(4, new StatusViewConfig(R.layout.status_view_loading, null));
        statusUIManager.setStatusView(1, new StatusViewConfig(R.layout.layout_emtpy_common_center, null));
        statusUIManager.setStatusView(3, new StatusViewConfig(R.layout.status_view_error_local, null));
        statusUIManager.setStatusView(2, new StatusViewConfig(R.layout.status_view_error_server, null));
        this.statusUIManager = statusUIManager;

        String code = getIntent().getStringExtra("code");
        loadData(code);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Also fires for this screen's own post in onVideoStart, because the activity is registered.
     * Only an event whose URL equals this screen's code counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UrlWrapper param) {
        String code = getIntent().getStringExtra("code");
        if (param.getUrl().equals(code)) {
            // Relies on data having been set by setData before any matching event arrives.
            data.setBroadcastNum(data.getBroadcastNum() + 1);
            TextView keywordTv = id(R.id.tv_keyword);
            keywordTv.setText(data.getKeyword() + "/" + data.getBroadcastNum() + "次播放");
        }
    }

    @Override
    protected void onVideoStart() {
        super.onVideoStart();
        // While numAdded is true, a playback start is not posted or counted again.
        if(numAdded){
            return;
        }

        String code = getIntent().getStringExtra("code");
        // Posting before the server call updates this screen and any registered list screen at
        // once, without waiting for the response.
        EventBus.getDefault().post(new UrlWrapper(code));
        TeacherApi.addTrainCount(code, new AddedCallback(this));
    }


}
