/*
 * Uses the same layout as TestVideoViewActivity2 but attaches a MediaController before calling
 * start. Playback therefore begins on its own, while the controller still offers pause and seek.
 */
package com.melrimex.en.test.video;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melrimex.teacher.R;

public class TestVideoViewActivity3 extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_test_video_view2);
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoURI(Uri.parse("http://media.example/12.mp4"));
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        mediaController.setMediaPlayer(videoView);
        // Called after the controller is attached, so the controller's state reflects the player
        // from the start.
        videoView.start();
    }
}
