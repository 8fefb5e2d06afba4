/*
 * Fills a post's media block from a list of media records. Images go into a horizontal thumbnail
 * list that opens a gallery. One video shows a thumbnail whose play button starts a player screen,
 * and one audio clip shows a duration and a play button. The list-based setData sorts records by
 * media type into these three groups and passes them to the second setData, which shows or hides
 * each section. The audio duration view's tag holds the URL being measured, so a late async
 * duration result can tell whether the view still shows that clip.
 */
package com.melrimex.en.ui.sns;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.en.R;
import com.melrimex.en.model.SnsMediaModel;
import com.melrimex.en.ui.adapter.FeedbackImage2Template;
import com.melrimex.en.ui.photo.PhotoGallery;
import com.melrimex.en.ui.video.VideoPlayActivity;
import com.melrimex.en.utils.AppUtils;
import com.app.core.UI;
import com.app.core.UICallback;
import com.app.core.UIWrapperWithoutLifeCircle;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.Kit;
import org.torbevo.audio.play.AudioPlayer;
import org.torbevo.core.Lang;
import org.torbevo.glide.Glides;
import org.torbevo.list.RecyclerViewWrapper;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.model.ThumbModel;
import org.torbevo.video.retriever.VideoInfo;
import org.torbevo.video.retriever.VideoRetriver;
import org.torbevo.video.retriever.VideoRetriverCallback;
import org.torbevo.view.imageview.MyRoundCornerImageView;

public class MediaWrapper extends UIWrapperWithoutLifeCircle {

    public MediaWrapper(Activity activity, View view) {
        super(activity, view);
        init();
    }


    /**
     * Records whose type is none of image, video, audio or voice are skipped; image order is kept.
     */
    public void setData(List<SnsMediaModel> mediaModels) {
        List<ThumbModel> images = new ArrayList<>();
        ThumbModel video = null;
        ThumbModel audio = null;
        for (int i = 0; i < Lang.count(mediaModels); i++) {
            SnsMediaModel m = mediaModels.get(i);
            if (m.getMediaType().equals("image")) {
                ThumbModel t = new ThumbModel();
                t.path = AppUtils.getThumbModelUri(m.getUrl());
                images.add(t);
            } else if (m.getMediaType().equals("video")) {
                // Only one video is kept: if the list holds two, the later one replaces the
                // earlier.
                video = new ThumbModel();
                video.path = AppUtils.getThumbModelUri(m.getUrl());
                video.thumb = AppUtils.getOssVideoThumbUrl(m.getUrl());
            } else if (m.getMediaType().equals("audio") || m.getMediaType().equals("voice")) {
                audio = new ThumbModel();
                audio.path = AppUtils.getThumbModelUri(m.getUrl());
                audio.duration = Lang.toIntMaybeDouble(m.getDuration());
            }
        }

        setData(images, video, audio);
    }

    public void setData(List<ThumbModel> images, ThumbModel video, ThumbModel audio) {

        //image
        RecyclerView imageList = (RecyclerView) id(R.id.imageList);
        if(Lang.isNotEmpty(images)) {
            imageList.setVisibility(View.VISIBLE);
            // Decorations are cleared before the wrapper adds its divider again, so repeated calls
            // on the same view do not stack extra spacing.
            Kit.clearItemDecoration(imageList);
            RecyclerViewWrapper.from(getActivity(), imageList).layout(RecyclerViewWrapper.newLinearHorizontal(getActivity())).dividerVertical(Lang.dip2px(10)).adapter(new FeedbackImage2Template(getActivity(), new OnItemClickCallback() {
                @Override
                public void onItemClick(ViewGroup parent, View view, int position, Object data) {
                    // Paths are built when a thumbnail is tapped, and the tapped position lets the
                    // gallery open on that picture.
                    List<String> paths = Lang.fromList(images, true, new Lang.StringConverter<ThumbModel>() {
                        @Override
                        public String convert(ThumbModel item) {
                            return AppUtils.getThumbModelUri(item.path);
                        }
                    });
                    PhotoGallery.start(getActivity(), paths, position, view, false);
                }
            })).notifyDataSetChanged(images);
        }else {
            imageList.setVisibility(View.GONE);
        }

        //video
        View vv = (View) id(R.id.section_video);
        if (video != null) {
            vv.setVisibility(View.VISIBLE);
            View iv_picked_video_play = (View) id(R.id.iv_picked_video_play);
            MyRoundCornerImageView iv_picked_video = (MyRoundCornerImageView) id(R.id.iv_picked_video);
            iv_picked_video.setCorner(Lang.dip2px(5));
            Glides.setImageUri(getActivity(), iv_picked_video, video.thumb);
            String path = video.path;
            UI.onclick(iv_picked_video_play, new UICallback() {
                @Override
                public void onClick(View view) {
                    getActivity().startActivity(VideoPlayActivity.getStartIntent(getActivity(), path, video.thumb, null));
                }
            });
        } else {
            vv.setVisibility(View.GONE);
        }


        //audio
        View aa = (View) id(R.id.section_audio);
        TextView tv_audio_duration = (TextView) id(R.id.tv_audio_duration);
        final ImageView iv_audio_play = (ImageView) id(R.id.iv_audio_play);
        if (audio != null) {
            aa.setVisibility(View.VISIBLE);
            final String audioUrl = AppUtils.getThumbModelUri(audio.path);
            tv_audio_duration.setTag(audioUrl);
            // A zero duration counts as unknown: the text is blanked and the length is read from
            // the file asynchronously.
            if (audio.duration == 0) {
                tv_audio_duration.setText("");
                VideoRetriver.retriveAudioAsync(getActivity(), audioUrl, new VideoRetriverCallback() {
                    @Override
                    public void onRetriveFinish(boolean success, VideoInfo videoInfo, Exception error) {
                        // Example: a retrieval starts for clip A, then the view is rebound to clip
                        // B with a known duration, which resets the tag to empty. When A's result
                        // arrives, the tag no longer matches A's URL and the result is dropped.
                        if (success && audioUrl.equals(tv_audio_duration.getTag())) {
                            tv_audio_duration.setText(videoInfo.duration + "s");
                        }
                    }
                });
            } else {
                tv_audio_duration.setText(audio.duration + "s");
                // Clearing the tag makes any retrieval still pending from an earlier bind discard
                // its result.
                tv_audio_duration.setTag("");
            }

            UI.onclick(iv_audio_play, new UICallback() {
                @Override
                public void onClick(View view) {
                    // The pause icon and 2 dp vertical padding show that playback is running.
                    // onError and onPlayFinish put back the play icon with no padding, while
                    // onPrepared changes nothing.
                    iv_audio_play.setImageResource(R.drawable.ic_pause1);
                    iv_audio_play.setPadding(0, Lang.dip2px(2), 0, Lang.dip2px(2));
                    AudioPlayer.play(audioUrl, new AudioPlayer.Callback() {

                        @Override
                        public void onError() {
                            iv_audio_play.setImageResource(R.drawable.ic_play1);
                            iv_audio_play.setPadding(0, 0, 0, 0);
                        }

                        @Override
                        public void onPrepared() {
                        }

                        @Override
                        public void onPlayFinish() {
                            iv_audio_play.setImageResource(R.drawable.ic_play1);
                            iv_audio_play.setPadding(0, 0, 0, 0);
                        }
                    });
                }
            });
        } else {
            aa.setVisibility(View.GONE);
            // Also cleared when hidden, for the same reason as above.
            tv_audio_duration.setTag("");
        }
    }

    private void init() {
    }
}
