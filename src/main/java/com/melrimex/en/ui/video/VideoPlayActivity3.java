/*
 * Plays one video inline through an InlineVideoHolder bound to the player1 view, using the "url"
 * and "thumbUrl" extras. The back control in the title bar goes through BackClickListener. Pause,
 * resume and destroy go straight to the shared GSYVideoManager instead of a single player
 * instance.
 */
package com.melrimex.en.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.R;
import com.melrimex.en.countdown.InlineVideoHolder;
import com.melrimex.en.ui.MyBaseActivity;
import com.app.core.ActivityUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.torbevo.core.CoreUtils;

public class VideoPlayActivity3 extends MyBaseActivity {

    public static Intent getStartIntent(Context context, String url, String thumbUrl, String waterMark){
        Intent intent=new Intent(context,VideoPlayActivity3.class);
        intent.putExtra("url", url);
        intent.putExtra("url", CoreUtils.toStringSafe(url));
        intent.putExtra("thumbUrl", CoreUtils.toStringSafe(thumbUrl));
        intent.putExtra("waterMark", CoreUtils.toStringSafe(waterMark));
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_video_play_tmpl3;
    }

    @Override
    protected void onCreate2(View view, Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);

        ActivityUtils.setStatusBarBlack(this, false);
        id(R.id.tb_container_left).setOnClickListener(new BackClickListener(this));

        SampleControlVideo videoPlayer =id(R.id.player1);
        String url = CoreUtils.getStringExtra(getIntent(), "url");
        if(url.startsWith("/")){
            url = "file://"+url;
        }
        String thumbUrl = CoreUtils.getStringExtra(getIntent(), "thumbUrl");
        InlineVideoHolder holder = new InlineVideoHolder(getActivity(), videoPlayer, 0, url,
                thumbUrl, 1);
        // Playback starts at once, with no need for a tap.
        holder.play();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses through the static manager, which covers whatever video it is currently driving.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video the manager holds, not only the one on this screen.
        GSYVideoManager.releaseAllVideos();
    }


}
