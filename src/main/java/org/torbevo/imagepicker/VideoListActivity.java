package org.torbevo.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.media.MediaScanner;
import org.torbevo.model.ThumbModel;

/**
 * 本地视频: the videos found by the media scan, newest first. A tap selects one video; done
 * returns it as a JSON list in "data" (request code 6).
 */
public class VideoListActivity extends AppCompatActivity {
    static final int REQUEST_CODE = 6;

    final List<ThumbModel> mVideoList = new ArrayList<>();
    final List<ThumbModel> mSelectThumbs = new ArrayList<>();
    VideoGridViewAdapter mAdapter;

    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, VideoListActivity.class), REQUEST_CODE);
    }

    /**
     * The picked videos, or null when the result is not a pick of this screen.
     */
    public static List<ThumbModel> tryToHandleResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return JsonUtils.parseList(data.getStringExtra("data"), ThumbModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity_video_list);
        MyTitleView titleView = (MyTitleView) findViewById(R.id.picker_title_view);
        titleView.setTitle(getString(R.string.picker_video_select));
        titleView.setOptionText(null);
        titleView.setRightText(getString(R.string.picker_complete));
        titleView.setTitleViewListener(new VideoListTitleActions(this));
        GridView gridView = (GridView) findViewById(R.id.picker_grid);
        mAdapter = new VideoGridViewAdapter(this, mVideoList);
        mAdapter.onImgSelectedListener = new VideoGridViewAdapter.OnImgSelectedListener() {
            @Override
            public void onImgSelected(ThumbModel model) {
                // one video at a time
                boolean select = !model.isSelect();
                for (ThumbModel m : mSelectThumbs) {
                    m.setSelect(false);
                }
                mSelectThumbs.clear();
                if (select) {
                    model.setSelect(true);
                    mSelectThumbs.add(model);
                }
                mAdapter.notifyDataSetChanged();
            }
        };
        gridView.setAdapter(mAdapter);
        MediaScanner.scanVideos(this, new VideoLoadCallback(this));
    }
}
