/*
 * Binds one feed item's media into a row. bindMedia sorts the SnsMediaModel list into images, one
 * video and one audio clip, and showMedia fills three sections from them. Image taps open the
 * image browser, the video's play icon starts VideoPlayActivity3, and the audio play button uses
 * AudioPlayClickListener. Each section is set to visible or gone on every call, so the row
 * reflects only the media passed in.
 */
package com.melrimex.en.ui.sns;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.SnsMediaModel;
import com.melrimex.en.ui.adapter.FeedbackImageSimpleAdapter;
import com.app.core.ActivityUtils;
import com.app.core.ActivityViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.list.ListBuilder;
import org.torbevo.model.ThumbModel;
import org.torbevo.video.info.VideoInfoLoader;
import org.torbevo.view.imageview.MyRoundCornerImageView;

public class SnsMediaViewHolder extends ActivityViewHolder {

    public SnsMediaViewHolder(Activity activity, View itemView) {
        super(activity, itemView);
        init();
    }

    private void init() {

    }

    public void bindMedia(List<SnsMediaModel> datas) {

        List<ThumbModel> list = new ArrayList<>();
        ThumbModel video = null;
        ThumbModel audio = null;
        for (int i = 0; i < CoreUtils.collectionSize(datas); i++) {
            SnsMediaModel m = datas.get(i);
            if (m.getMediaType().equals("image")) {
                ThumbModel pm = new ThumbModel();
                pm.path = AppHelper.resolveMediaUrl(m.getUrl());
                list.add(pm);
            } else if (m.getMediaType().equals("video")) {
                // When there are several videos, each overwrites the previous one, so only the
                // last is shown; audio works the same way.
                video = new ThumbModel();
                video.path = AppHelper.resolveMediaUrl(m.getUrl());
                video.thumb = AppHelper.buildVideoSnapshotUrl(m.getUrl());
            } else if (m.getMediaType().equals("audio") || m.getMediaType().equals("voice")) {
                audio = new ThumbModel();
                audio.path = AppHelper.resolveMediaUrl(m.getUrl());
                // A duration of 0 makes showMedia start an asynchronous lookup later.
                audio.duration = CoreUtils.parseIntViaDouble(m.getDuration());
            }
        }

        showMedia(list, video, audio);
    }

    public void showMedia(List<ThumbModel> images, ThumbModel video, ThumbModel audio) {
        //1，图片列表
        RecyclerView recyclerView = (RecyclerView) findView(R.id.imageList);
        if (CoreUtils.isNotEmpty(images)) {
            recyclerView.setVisibility(View.VISIBLE);
            // Clearing decorations first stops repeated binds of the same RecyclerView from piling
            // up decorations.
            ViewUtils.clearItemDecorations(recyclerView);
            ListBuilder b = ListBuilder.create(getActivity(), recyclerView);
            b.setLayoutManager(ListBuilder.horizontalLinearLayoutManager(getActivity()));
            b.setVerticalDivider(CoreUtils.dp2px(10));
            // The same images list goes to the click listener and to setData, so a tapped position
            // maps to the right entry.
            b.setCells(new FeedbackImageSimpleAdapter(getActivity(), new MediaListItemListener(this, images)));
            b.setData(images);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        //2，视频
        View section_video = findView(R.id.section_video);
        if (video != null) {
            section_video.setVisibility(View.VISIBLE);
            View iv_picked_video_play = findView(R.id.iv_picked_video_play);
            MyRoundCornerImageView iv_picked_video = (MyRoundCornerImageView) findView(R.id.iv_picked_video);
            iv_picked_video.setCorner(CoreUtils.dp2px(5));
            ImageLoader.load(getActivity(), iv_picked_video, video.thumb);
            String videoFullUrl = video.path;
            // The click is attached to the play icon, not to the thumbnail image.
            ActivityUtils.setOnClick(iv_picked_video_play, new VideoThumbClickListener(this, videoFullUrl, video));

        } else {
            section_video.setVisibility(View.GONE);
        }
        //3，音频
        View section_audio = findView(R.id.section_audio);
        TextView tv_audio_duration = (TextView) findView(R.id.tv_audio_duration);
        final ImageView iv_audio_play = (ImageView) findView(R.id.iv_audio_play);
        if (audio != null) {
            section_audio.setVisibility(View.VISIBLE);
            // This resolved path is both the playback source and the tag that
            // AudioDurationLoadListener checks before it writes the duration.
            String path = AppHelper.resolveMediaUrl(audio.path);
            tv_audio_duration.setTag(path);
            // A zero duration is treated as unknown: the text is cleared and VideoInfoLoader
            // fetches it. If the view is rebound to another clip first, its tag changes and the
            // late result is dropped.
            if (audio.duration == 0) {
                tv_audio_duration.setText("");
                VideoInfoLoader.load(getActivity(), path, new AudioDurationLoadListener(this, path, tv_audio_duration));
            } else {
                tv_audio_duration.setText(audio.duration + "s");
                tv_audio_duration.setTag("");
            }
            // The key is this holder's hashCode, so the player tracks one clip per holder, and
            // rebinding the holder keeps the same key.
            String audioKey = hashCode() + "";
                ActivityUtils.setOnClick(iv_audio_play, new AudioPlayClickListener(this, audioKey, path, iv_audio_play));
        } else {
            section_audio.setVisibility(View.GONE);
            tv_audio_duration.setTag("");
        }
    }
}
