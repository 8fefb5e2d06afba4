/*
 * Hosts a VideoPlayFragment in R.id.body and passes it the "url" extra given to getStartIntent.
 */
package com.melrimex.en.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.melrimex.teacher.R;
import com.melrimex.en.ui.MyBaseActivity;

public class VideoPlayActivity2 extends MyBaseActivity {

    public static Intent getStartIntent(Context context, String url){
        Intent intent=new Intent(context,VideoPlayActivity2.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override protected int getLayoutId() {
        return R.layout.ac_video_play_tmpl2;
    }

    @Override protected void onCreate2(View view, Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);

        FrameLayout body = id(R.id.body);
        // Adds the fragment only on first creation. After recreation the restored fragment is
        // reused, so no second copy is stacked.
        if(savedInstanceState==null){
            loadRootFragment(R.id.body, VideoPlayFragment.newFragment(this, getIntent().getStringExtra("url")));
        }
    }

}
