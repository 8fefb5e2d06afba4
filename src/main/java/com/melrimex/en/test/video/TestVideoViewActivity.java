/*
 * Loads a remote MP4 into a VideoView and attaches a MediaController. Nothing calls start here, so
 * playback begins only when the user presses play on the controller.
 */
package com.melrimex.en.test.video;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melrimex.teacher.R;

public class TestVideoViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_test_video_view);
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoURI(Uri.parse("http://media.example/12.mp4"));
        MediaController mediaController = new MediaController(this);
        // Attaching the controller lets it appear when the video view is touched. The next line
        // points its buttons at this same videoView.
        videoView.setMediaController(mediaController);
        mediaController.setMediaPlayer(videoView);
    }
}
