/*
 * Base screen for writing a text message with an optional attachment and a bonus count, then
 * submitting it. mode records the kind of attachment chosen: images sit in addWrapper's grid,
 * while a single video or audio item sits in thumbsd. The entry listeners set mode and open a
 * picker or the recorder; results come back through onMediaPicked and refreshMode, which switch
 * between the chooser and the matching section. Submitting runs compress, which either starts
 * asynchronous compression and returns or goes straight on, then upload, which walks thumbsd, then
 * submit, which builds a MediaEditModel, writes a JSON backup and hands it to submitData.
 */
package com.melrimex.en.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.App;
import com.melrimex.teacher.R;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.MediaEditModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.FeedbackImageAdapter;
import com.melrimex.en.ui.adapter.FeedbackImageAddAdapter;
import com.app.core.ActivityUtils;
import com.app.core.prompt.MyLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import org.torbevo.AppContextHolder;
import org.torbevo.JsonUtils;
import org.torbevo.ViewUtils;
import org.torbevo.audio.player.AudioPlayer;
import org.torbevo.core.AsyncExecutor;
import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.imagepicker.ImagePicker;
import org.torbevo.list.ListBuilder;
import org.torbevo.model.ThumbModel;
import org.torbevo.thumbs.MediaAddWrapper;
import org.torbevo.thumbs.ThumbChangeEvent;
import org.torbevo.video.compress.VideoCompressor;
import org.torbevo.video.info.VideoInfoUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMediaEditActivity extends MyBaseActivity {
    /**
     * These values are also stored in MediaEditModel, and submit falls back to MODE_NONE whenever
     * thumbsd is empty.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_IMAGE = 1;//选择的是多张图片
    public static final int MODE_VIDEO = 2;//选择的是一个视频
    public static final int MODE_AUDIO = 3;//选择的是一个录音

    /**
     * Set by the entry listeners before a picker opens, and by init; read by the pick listener,
     * refreshMode, compress and submit.
     */
    int mode = MODE_NONE;
    MediaAddWrapper addWrapper;
    ImagePicker imagePicker;
    private BonusPanel bonusWrapper;
    TextView btn_submit;
    TextView tv_word_count;
    EditText et_content;
    /**
     * Holds the picked video or recorded audio, and is the list that upload walks and submit
     * reads; image picks go into addWrapper.
     */
    LinkedList<ThumbModel> thumbsd = new LinkedList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_feedback;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);
        ActivityUtils.createTitleBar(this, title());
        ActivityUtils.setStatusBarBlue(this, false);
        // Paired with the unregister call in onDestroy2; onEvent receives ThumbChangeEvent on the
        // main thread.
        EventBus.getDefault().register(this);

        id(R.id.et_content).setOnFocusChangeListener(new FocusHideKeyboardListener(this));

        //view list
        ListBuilder listBuilder = ListBuilder.create(this, (RecyclerView) id(R.id.recyclerView));
        listBuilder.setLayoutManager(ListBuilder.autoHeightGridLayoutManager(this, 4, true, 0));
        listBuilder.setVerticalDivider(CoreUtils.dp2px(5.0F));
        listBuilder.setCells(new FeedbackImageAddAdapter(getActivity(), new ModePickItemClickListener(this)), new FeedbackImageAdapter(getActivity(), new ThumbItemClickListener(this)));
        // The grid's capacity comes from maxImageCount, so a subclass can change it by overriding
        // that method.
        addWrapper = new MediaAddWrapper(this, listBuilder, maxImageCount(), true, false);
        addWrapper.setThumbs(null);

        imagePicker = ImagePicker.newInstance(false, new FeedbackMediaPickListener(this));

        //开启相机拍摄
        findViewById(R.id.enter_video).setOnClickListener(new VideoEnterClickListener(this));

        //选择图片
        findViewById(R.id.enter_img).setOnClickListener(new ImageEnterClickListener(this));

        //选择录音
        findViewById(R.id.enter_audio).setOnClickListener(new AudioEnterClickListener(this));

        btn_submit = id(R.id.btn_submit);
        tv_word_count = id(R.id.tv_word_count);
        // The starting counter of 0/200 matches the limit that WordCountWatcher enforces.
        tv_word_count.setText(ViewUtils.buildSpannable(String.format("<font color='#FE6859' size='12'>%d</font>/%d", 0, 200)));

        et_content = id(R.id.et_content);
        et_content.addTextChangedListener(new WordCountWatcher(this, et_content));

        //点击提交
        btn_submit.setOnClickListener(new SubmitClickListener(this));

        // supportAudio, supportBonus and supportMedia are hooks that let a subclass hide the audio
        // entry, the bonus panel or the whole chooser.
        id(R.id.enter_audio).setVisibility(supportAudio() ? View.VISIBLE : View.GONE);

        bonusWrapper = new BonusPanel(this, id(R.id.section_bonus));
        bonusWrapper.setVisible(supportBonus());

        // Runs after every view is bound, so with MODE_NONE the chooser is shown at start.
        refreshMode();
    }


    public boolean supportAudio() {
        return true;
    }

    public boolean supportBonus() {
        return true;
    }

    public boolean supportMedia() {
        return true;
    }

    public String title() {
        return "意见反馈";
    }

    public int maxImageCount() {
        return 6;
    }

    public int maxBonus() {
        return 10;
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
        AudioPlayer.release();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ThumbChangeEvent event) {
        addWrapper.applyChange(event.getAction(), event.getData());
        refreshMode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (imagePicker != null) {
            imagePicker.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    final File getImageDir() {
        File dir = new File(App.instance.getExternalFilesDir(""), "image/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    MyLoadingDialog videoProcessDialog;

    /**
     * Decides whether media must be shrunk before upload. For video, only the first thumbsd item
     * is compressed, and only when it is neither remote nor already compressed; the output goes to
     * video/<millis>_cps.<ext> and the method returns, leaving the next step to
     * VideoCompressCallback. For images, addWrapper's thumbs are compressed in the background
     * under a loading dialog, and ImageCompressCallback takes over. Audio, video that needs no
     * work and empty selections fall through to upload(false).
     */
    final void compress() {
        if(mode == MODE_VIDEO && CoreUtils.collectionSize(thumbsd) > 0){
            ThumbModel tm = thumbsd.get(0);
            if(tm.remote || tm.compressed){
                //不需要再压缩了
            }else{
                String farFilePath = tm.path;
                videoProcessDialog = MyLoadingDialog.newDialog(getActivity());
                videoProcessDialog.show();

                File dir = new File(AppContextHolder.getContext().getExternalFilesDir(null), "video");
                if (!dir.exists()) dir.mkdirs();

                File file = new File(dir, System.currentTimeMillis() + "_cps." + CoreUtils.fileExtension(farFilePath));
                String newFilePath = file.getAbsolutePath();

                new VideoCompressor().setup(this, farFilePath, newFilePath, new VideoCompressCallback(this, tm)).start();
                return;
            }
        }else if(mode == MODE_AUDIO && CoreUtils.collectionSize(thumbsd) > 0){
            //音频不做特殊处理

        }else if (mode == MODE_IMAGE && CoreUtils.collectionSize(addWrapper.getThumbs()) > 0) {
            int len = addWrapper.getThumbCount();
            videoProcessDialog = MyLoadingDialog.newDialog(getActivity());
            videoProcessDialog.show();
            videoProcessDialog.setTitle("正在压缩...");
            AsyncExecutor.execute(this, new ImageCompressTask(this, len), new ImageCompressCallback(this));
            return;
        }

        upload(false);
    }


    /**
     * Refreshes visibility first, then binds the video or audio section to medias.get(0), so those
     * two modes need a non-empty list. Image mode binds nothing more because the grid already
     * shows addWrapper's thumbs, which is why callers in image mode pass null.
     */
    final void onMediaPicked(List<ThumbModel> medias) {
        refreshMode();
        if (mode == MODE_IMAGE) {

        } else if (mode == MODE_VIDEO) {
            ThumbModel tm = medias.get(0);
            ImageView iv_picked_video = id(R.id.iv_picked_video);
            ImageView iv_picked_video_play = id(R.id.iv_picked_video_play);
            ImageView iv_picked_video_delete = id(R.id.iv_picked_video_delete);
            ImageLoader.load(this, iv_picked_video, AppHelper.resolveMediaUrl(tm.thumb));
            ActivityUtils.setOnClick(iv_picked_video_play, new VideoThumbClickListener(this, tm));
            ActivityUtils.setOnClick(iv_picked_video_delete, new ClearThumbsClickListener(this));
        } else if (mode == MODE_AUDIO) {
            ThumbModel t = medias.get(0);
            TextView tv_audio_duration = id(R.id.tv_audio_duration);
            // A zero duration is looked up asynchronously and DurationCallback fills in the label;
            // a known duration shows directly, for example 42 as "42s".
            if (t.duration == 0) {
                VideoInfoUtil.info(getActivity(), AppHelper.resolveMediaUrl(t.path), new DurationCallback(this, t, tv_audio_duration));
            } else {
                tv_audio_duration.setText(t.duration + "s");
            }
            View section_audio = id(R.id.section_audio);
            ImageView iv_picked_audio_delete = id(R.id.iv_picked_audio_delete);
            ActivityUtils.setOnClick(iv_picked_audio_delete, new ClearThumbsClickListener2(this));
            ImageView iv_audio_play = id(R.id.iv_audio_play);
            ActivityUtils.setOnClick(section_audio, new PlayClickListener(this, t, iv_audio_play));
        }
    }


    final void pickImg() {
        ImagePicker.showImageSourceDialog(getActivity(), new ImageSourceDialogListener(this));
    }


    final void pickVideo() {
        ImagePicker.showVideoSourceDialog(getActivity(), new VideoSourceDialogListener(this));
    }


    /**
     * The recorded clip comes back through MediaPickResultCallback.
     */
    final void recordAudio() {
        AudioRecordPopActivity.newDialog().resultCallback(new MediaPickResultCallback(this)).showDialog(getActivity2());
    }


    /**
     * Data wins over mode: the chooser shows whenever the current mode has nothing to show, so
     * MODE_VIDEO with an empty thumbsd shows the chooser, not an empty video section. In the else
     * branch only the chooser is hidden and the mode's own section is shown; the other sections
     * keep their current visibility.
     */
    final void refreshMode() {
        View container_mode_chooser = id(R.id.container_mode_chooser);
        View recyclerView = id(R.id.recyclerView);
        View section_video = id(R.id.section_video);
        View section_audio = id(R.id.section_audio);

        //优先按数据显示，其次按mode显示
        //没有选择，显示mode_chooser
        if (mode == MODE_NONE || (mode == MODE_IMAGE && addWrapper.getThumbCount() == 0) || (mode == MODE_VIDEO && thumbsd.size() == 0) || (mode == MODE_AUDIO && thumbsd.size() == 0)) {
            container_mode_chooser.setVisibility(supportMedia() ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(View.GONE);
            section_video.setVisibility(View.GONE);
            section_audio.setVisibility(View.GONE);
        } else {
            container_mode_chooser.setVisibility(View.GONE);
            if (mode == MODE_IMAGE) {
                recyclerView.setVisibility(View.VISIBLE);
            } else if (mode == MODE_VIDEO) {
                section_video.setVisibility(View.VISIBLE);
            } else if (mode == MODE_AUDIO) {
                section_audio.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * When cancelDialog is true, the loading dialog from an earlier step is still open and is
     * passed on; when it is false, a new one is opened. In image mode, items of type 4 are left
     * out, so types 1, 4, 1 give two images. An empty thumbsd sets the model's mode to MODE_NONE
     * whatever mode is.
     */
    final void submit(boolean cancelDialog) {
        if (!cancelDialog) {
            videoProcessDialog = MyLoadingDialog.newDialog(getActivity());
            videoProcessDialog.show();
            videoProcessDialog.setTitle("提交中...");
        }
        MediaEditModel meem = new MediaEditModel();
        meem.setContent(et_content.getText().toString().trim());
        meem.setMode(mode);
        meem.setBonus(bonusWrapper == null ? 0 : bonusWrapper.getBonusCount());
        if (CoreUtils.isNotEmpty(thumbsd)) {
            if (mode == MODE_AUDIO) {
                meem.setAudio(thumbsd.get(0));
            } else if (mode == MODE_VIDEO) {
                meem.setVideo(thumbsd.get(0));
            } else if (mode == MODE_IMAGE) {
                meem.setImages(new ArrayList<>());
                for (int i = 0; i < CoreUtils.collectionSize(thumbsd); i++) {
                    if (thumbsd.get(i).type != 4) {
                        meem.getImages().add(thumbsd.get(i));
                    }
                }
            }
        } else {
            meem.setMode(MODE_NONE);
        }

        //前端写一个备份文件
        String confFile = "/storage/emulated/0/Android/data/com.melrimex.en/files/feedback.json";
        CoreUtils.writeTextFile(confFile, JsonUtils.toJsonString(meem));
        submitData(meem, videoProcessDialog);
    }

    /**
     * Subclasses override this to send the model; it receives the loading dialog that is current
     * at that point.
     */
    protected void submitData(MediaEditModel model, MyLoadingDialog dialog) {
        //default  do nothing
    }

    /**
     * With items present, it starts the upload walk at index 0, with max fixed to the current
     * size; with none, it submits at once. cancelDialog is passed through so that an open dialog
     * is not duplicated.
     */
    final void upload(boolean cancelDialog) {
        if (CoreUtils.collectionSize(thumbsd) > 0) {
            if (!cancelDialog) {
                videoProcessDialog = MyLoadingDialog.newDialog(getActivity());
                videoProcessDialog.show();
                videoProcessDialog.setTitle("正在上传...");
            }
            uploadFilesToOss(CoreUtils.collectionSize(thumbsd), 0);
        } else {
            submit(cancelDialog);
        }
    }

    /**
     * Walks thumbsd from index up to max - 1. Remote items are skipped, and a remote last item
     * triggers submit(true). Local items are uploaded under "video/" plus a random prefix and the file name, and
     * OssUploadCallback gets index and max. Example: of 3 items with the first two remote, only
     * index 2 is uploaded. max is fixed when the walk starts.
     */
    final void uploadFilesToOss(final int max, int index) {
        final ThumbModel tm = thumbsd.get(index);
        if (tm.remote) {
            if (index == max - 1) {
                submit(true);
            } else {
                uploadFilesToOss(max, index + 1);
            }
        } else {
            File file = new File(tm.path);
            // Every local item, whatever the mode, gets a key under video/, and the random UUID
            // keeps keys apart even when two files share a name.
            String key = "video/" + UUID.randomUUID() + "_" + file.getName();
            AppHelper.uploadFile(key, file, new OssUploadCallback(this, tm, index, max));
        }
    }


    /**
     * Restores a saved draft: it sets mode, text and bonus, puts images into the grid if given,
     * replaces thumbsd with whichever of thumb1 and thumb2 are non-null, and binds them through
     * onMediaPicked. It must run after onCreate2, which creates et_content, bonusWrapper and
     * addWrapper.
     */
    protected void init(int mode, String content, int bonus, List<ThumbModel> imgThumbs, ThumbModel thumb1, ThumbModel thumb2) {
        this.mode = mode;
        et_content.setText(CoreUtils.toStringSafe(content));
        bonusWrapper.setBonusCount(bonus);
        List<ThumbModel> tms = new ArrayList<>();
        if (imgThumbs != null) {
            addWrapper.setThumbs(imgThumbs);
        }
        if (thumb1 != null) {
            tms.add(thumb1);
        }
        if (thumb2 != null) {
            tms.add(thumb2);
        }
        this.thumbsd.clear();
        this.thumbsd.addAll(tms);
        onMediaPicked(tms);
    }

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, BaseMediaEditActivity.class);
        return intent;
    }
}
