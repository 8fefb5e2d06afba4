/*
 * Static helpers for a learning app's screens: mapping status codes to labels and colors, building
 * object-storage keys and URLs, filling row, grid and banner views, classifying media, showing
 * pickers and running the self-update flow. Most methods stand alone and keep no state. The update
 * flow chains tryToUpdate into downlaodAndInstall, which downloads into the folder from
 * getExternalPrivateDir and passes the file to the installer. The storage helpers share one rule:
 * a path starting with "http" is used as is, and any other key is prefixed by getOssUrl.
 */
package com.melrimex.en.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melrimex.teacher.App;
import com.melrimex.teacher.ApiClient;
import com.melrimex.en.R;
import com.melrimex.en.model.QuestionChoiceItemModel;
import com.melrimex.en.model.SnsMediaModel;
import com.melrimex.en.model.VersionModel;
import com.melrimex.en.ui.course.LessonIntroPopActivity;
import com.melrimex.en.model.MediaEditModel;
import com.melrimex.en.view.BorderFrameLayout;
import com.app.core.AppLog;
import com.app.core.UICallback;
import com.app.core.WebActivity;
import com.app.core.loopbar.LoopBarView;
import com.app.core.model.GalleryItemModel;
import com.app.core.picker.builder.OptionsPickerBuilder;
import com.app.core.picker.builder.TimePickerBuilder;
import com.app.core.picker.listener.CustomListener;
import com.app.core.picker.listener.OnOptionsSelectListener;
import com.app.core.picker.listener.OnTimeSelectListener;
import com.app.core.picker.view.OptionsPickerView;
import com.app.core.picker.view.TimePickerView;
import com.app.core.prompt.MyAlertDialog;
import com.app.core.prompt.MyLoadingDialog;
import com.app.core.storage.AbstractUploadCallback;
import com.app.core.storage.EmptyUploadCallback;
import com.app.core.storage.OssFacade;
import com.app.core.utils.InstallUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.torbevo.AppContextHolder;
import org.torbevo.ValueHolder;
import org.torbevo.ViewUtils;
import org.torbevo.core.AppInfo;
import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.DownloadProgressListener;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.LayoutCellItem;
import org.torbevo.model.ThumbModel;
import org.torbevo.view.FieldItemUiInfo;
import org.torbevo.view.LengthLimitWatcher;
import org.torbevo.view.LinearListHelper;
import org.torbevo.view.indicator.MagicIndicator;
import org.torbevo.view.indicator.MagicIndicatorHelper;
import org.torbevo.view.indicator.buildins.commonnavigator.CommonNavigator;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import org.torbevo.view.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import org.torbevo.view.indicator.buildins.commonnavigator.titles.DummyPagerTitleView;

public class AppUtils {

    /**
     * Year, month and day joined by dots, then hour and minute on a 24-hour clock.
     */
    public static final String DATE_FORMAT_yyyy_MM_dd_HH_mm = "yyyy.MM.dd HH:mm";

    /**
     * Hour and minute only, on a 24-hour clock.
     */
    public static final String DATE_FORMAT_HH_mm = "HH:mm";

    /**
     * 剩余时间格式化
     *
     * @param mills
     * @return
     */
    public static String formatRemainTime(long mills) {
        // Splits the span into whole days, then leftover hours, minutes and seconds, each unit
        // subtracting the larger units already counted. Example: 90061000 ms gives day 1, hour 1,
        // min 1, s 1, and the result "1天1小时1分钟". Zero units are skipped, so 3600000 gives "1小时".
        // Seconds appear only for spans under a minute: 45000 gives "45秒" and 0 gives "0秒".
        long day = mills / (24 * 60 * 60 * 1000);
        long hour = (mills / (60 * 60 * 1000) - day * 24);
        long min = ((mills / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (mills / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        String retStr = "";
        if (day != 0) retStr += day + "天";
        if (hour != 0) retStr += hour + "小时";
        if (min != 0) retStr += min + "分钟";
        if (mills < 60*1000) return s + "秒";
        return retStr;
    }

    /**
     * equals is called on the literal, so a null status is allowed; null or any unlisted code
     * yields an empty string.
     */
    public static String getApprovalStatusTxt(String status) {
        if ("reject".equals(status))
            return "拒绝";
        if ("pass".equals(status))
            return "同意";
        if ("applying".equals(status))
            return "待审批";
        return "";
    }

    /**
     * Takes the same codes as getApprovalStatusTxt; null or any unlisted status gets the same
     * color as "applying".
     */
    public static int getApprovalStatusTxtColor(String status) {
        if ("reject".equals(status))
            return CoreUtils.parseColor("#E50212");
        if ("pass".equals(status))
            return CoreUtils.parseColor("#1FA939");
        if ("applying".equals(status))
            return CoreUtils.parseColor("#333333");
        return CoreUtils.parseColor("#333333");
    }

    /**
     * 根据上课状态，得到显示文案
     *
     * @param studyStatus
     * @return
     */
    public static String getCourseStatusTxt(String studyStatus) {
        // Calling equals on the literals lets a null status fall through to the empty string.
        if ("no_class".equals(studyStatus))
            return "未上课";
        else if ("have_class".equals(studyStatus))
            return "已上课";
        else if ("in_class".equals(studyStatus))
            return "正在上课";
        return "";
    }

    /**
     * Returns a hex color string rather than a parsed int, and an empty string for an unknown
     * status, so callers must check for empty before parsing.
     */
    public static String getCourseStatusColor(String studyStatus) {
        if ("no_class".equals(studyStatus))
            return "#333333";
        else if ("have_class".equals(studyStatus))
            return "#999999";
        else if ("in_class".equals(studyStatus))
            return "#009FD9";
        return "";
    }

    /**
     * 作业状态
     * 1. not_started：未开始
     * 2. answered：进行中
     * 3. rejected：已驳回
     * 4. submitted：已提交
     * 5. completed：已完成
     * 6. comments:已点评
     */
    public static final class HomeworkStatusInfo {
        /**
         * Key under which getHomewordStatusTxt stores this entry.
         */
        public String status;
        public String statusTxt;
        /**
         * Background color as a hex string, left for the caller to parse.
         */
        public String bgColor;
        /**
         * Label for the button that opens the homework.
         */
        public String detailButtonTxt;
        /**
         * True only for the rejected and comments entries.
         */
        public boolean showTeacherFeedback;

        public HomeworkStatusInfo(String status, String statusTxt, String bgColor, String detailButtonTxt, boolean showTeacherFeedback) {
            this.status = status;
            this.statusTxt = statusTxt;
            this.bgColor = bgColor;
            this.detailButtonTxt = detailButtonTxt;
            this.showTeacherFeedback = showTeacherFeedback;
        }
    }

    /**
     * Builds a fresh lookup table on every call and returns the entry for the status. A null or
     * unknown code falls back to the not_started entry, so the result is never null.
     */
    public static HomeworkStatusInfo getHomewordStatusTxt(String status) {
        Map<String, HomeworkStatusInfo> map = new HashMap<>();
        final HomeworkStatusInfo DEFAULT = new HomeworkStatusInfo("not_started", "未开始", "#A81BAC", "开始答题", false);
        map.put(DEFAULT.status, DEFAULT);

        HomeworkStatusInfo SUBMITTED = new HomeworkStatusInfo("submitted", "已提交", "#009FD9", "查看详情", false);
        map.put(SUBMITTED.status, SUBMITTED);

        HomeworkStatusInfo REJECTED = new HomeworkStatusInfo("rejected", "已驳回", "#A81BAC", "开始答题", true);
        map.put(REJECTED.status, REJECTED);

        HomeworkStatusInfo COMPLETED = new HomeworkStatusInfo("completed", "已完成", "#A81BAC", "查看详情", false);
        map.put(COMPLETED.status, COMPLETED);

        HomeworkStatusInfo COMMENTS = new HomeworkStatusInfo("comments", "已点评", "#A81BAC", "查看详情", true);
        map.put(COMMENTS.status, COMMENTS);

        HomeworkStatusInfo ANSWERED = new HomeworkStatusInfo("answered", "进行中", "#A81BAC", "继续答题", false);
        map.put(ANSWERED.status, ANSWERED);

        HomeworkStatusInfo quiz = map.get(status);
        if (quiz == null) {
            return DEFAULT;
        }
        return quiz;
    }

    //========================== 阿里云 =====================

    public static String getOssVideoThumbUrl(String url) {
        // A null url yields an empty string instead of a broken snapshot link.
        if (url == null) return "";
        // A relative key is first turned into a full URL by getOssUrl. A fixed processing query,
        // which asks the storage service for a JPEG frame snapshot, is then appended.
        return (url.startsWith("http") ? url : (getOssUrl(url))) + "?x-oss-process=video/snapshot,t_7000,f_jpg,w_800,h_600,m_fast";
    }

    /**
     * Stores the file under "avatar/" plus its file name and returns that key at once, before the
     * asynchronous upload finishes. The caller keeps the key and learns the outcome through the
     * callback. Example: photo.jpg becomes avatar/photo.jpg, which getOssUrl turns into its public
     * URL.
     */
    public static String uploadAvatarToOss(File pic, AbstractUploadCallback callback) {
        String uploadKey = "avatar/" + pic.getName();
        uploadToOss(uploadKey, pic, callback);
        return uploadKey;
    }

    public static void uploadToOss(String uploadKey, File pic, EmptyUploadCallback oss) {
        // Starts an asynchronous upload into a fixed bucket, reading from the file's absolute
        // path; the result arrives through the callback.
        OssFacade.putObjectAsync("example-bucket", uploadKey, pic.getAbsolutePath(), oss);
    }

    public static String getOssUrl(String key) {
        // The host already ends with a slash, so a key should not start with one.
        return "https://image.example/" + key;
    }

    //=============================================

    /**
     * 分割一个英文句子
     *
     * @param content
     * @return
     */
    public static List<String> sliptEnglishSentence(String content) {
        // Splits only on space characters. Punctuation stays attached to its word, and runs of
        // spaces give no empty tokens. Example: "Hello  World!" gives ["hello", "world!"].
        StringTokenizer tokenizer = new StringTokenizer(content, " ");
        List<String> list = new ArrayList<>();
        while (tokenizer.hasMoreElements()) {
            String word = tokenizer.nextToken();
            // Lower-casing lets callers compare words without regard to capitals at the start of a
            // sentence.
            list.add(word.toLowerCase());
        }
        return list;
    }

    public static void setFiledInfo(Activity context, LinearLayout linearLayout, List<FieldItemUiInfo> fieldInfos) {
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        linearLayout.removeAllViews();
        // Each row is inflated from item_child_field, which must contain tv_title and tv_subtitle.
        LayoutCellItem adapter = new LayoutCellItem<FieldItemUiInfo>(context, FieldItemUiInfo.class, R.layout.item_child_field, null) {
            @Override
            public void onBindView(Object item, int position, AdapterItemView holder) {
                FieldItemUiInfo data = (FieldItemUiInfo) item;
                TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
                TextView tvSubtitle = (TextView) holder.findView(R.id.tv_subtitle);
                tvTitle.setText(data.title);
                tvSubtitle.setText(data.value);
                // A null value hides the subtitle entirely instead of leaving a blank line.
                tvSubtitle.setVisibility(data.value == null ? View.GONE : View.VISIBLE);
                // -1 keeps the layout's own color; any other value is applied as a color int.
                if (data.valueTextColor != -1) {
                    tvSubtitle.setTextColor(data.valueTextColor);
                }
            }
        };

        LinearListHelper.create(context, linearLayout).setCells(adapter).setData(fieldInfos);
    }

    /**
     * Variant with a caller-chosen row layout and dividers between rows; that layout must still
     * provide tv_title and tv_subtitle. Unlike setFiledInfo, a null value leaves the subtitle
     * visible but empty.
     */
    public static void setFiledInfo2(Activity context, LinearLayout linearLayout, List<FieldItemUiInfo> fieldInfos, int itemLayoutId, float dividerHeight) {
        linearLayout.removeAllViews();
        LayoutCellItem adapter = new LayoutCellItem<FieldItemUiInfo>(context, FieldItemUiInfo.class, itemLayoutId, null) {
            @Override
            public void onBindView(Object item, int position, AdapterItemView holder) {
                FieldItemUiInfo data = (FieldItemUiInfo) item;
                TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
                TextView tvSubtitle = (TextView) holder.findView(R.id.tv_subtitle);
                tvTitle.setText(data.title);
                tvSubtitle.setText(data.value);
                if (data.valueTextColor != -1) {
                    tvSubtitle.setTextColor(data.valueTextColor);
                }
            }
        };
        LinearListHelper.create(context, linearLayout).setDivider(dividerHeight, 0).setCells(adapter).setData(fieldInfos);
    }

    /**
     * 给网格布局(eg: RecyclerView)中的每一项item，加上border
     * 1. 如果共有1个item，则4边都有border
     * 2. 第一行加上top border
     * 3. 最后一行加上 bottom border
     * 4. 第一列加上left border
     * 5. 最后一列加上right border
     *
     * @param position
     */
    public static void setupGridBorder(BorderFrameLayout border, int position, int spanCount, int itemCount) {
        // Only corner cells get a rounded corner of 10dp; every other cell gets radius 0.
        int radius = CoreUtils.dp2px(10);
        // Ceiling division, so a partly filled last row still counts. Example: 7 items in 3
        // columns gives 2 + 1 = 3 rows.
        int rowCount = (itemCount / spanCount) + ((itemCount % spanCount == 0) ? 0 : 1);
        // x is the row and y the column; position 4 with 3 columns is row 1, column 1.
        int x = position / spanCount, y = position % spanCount;

        // Cases are checked in order, so the first item always lands here, including in a
        // single-item grid and in a one-column grid.
        if (x == 0 && y == 0) { // 左上角
            border.setRadius(radius, 0, 0, 0);
            border.setBorderEnable(true, true, true, true);
        } else if (x == 0 && y == spanCount - 1) { // 右上角
            border.setRadius(0, radius, 0, 0);
            border.setBorderEnable(true, true, true, false);
        } else if (x == rowCount - 1 && y == spanCount - 1) { // 右下角
            border.setRadius(0, 0, radius, 0);
            border.setBorderEnable(false, true, true, false);
        } else if (x == rowCount - 1 && y == 0) { // 左下角
            border.setRadius(0, 0, 0, radius);
            border.setBorderEnable(false, true, true, true);
        } else if (x == 0) { // 上边框，中间部分
            border.setRadius(0, 0, 0, 0);
            border.setBorderEnable(true, true, true, false);
        } else if (x == rowCount - 1) { // 下边框，中间部分
            border.setRadius(0, 0, 0, 0);
            border.setBorderEnable(false, true, true, false);
        } else if (y == 0) { // 最左边一列
            border.setRadius(0, 0, 0, 0);
            border.setBorderEnable(false, true, true, true);
        } else if (y == spanCount - 1) {
            border.setRadius(0, 0, 0, 0);
            border.setBorderEnable(false, true, true, false);
        } else {
            border.setRadius(0, 0, 0, 0);
            border.setBorderEnable(false, true, true, false);
        }
    }

    public static String getThumbModelUri(String path) {
        if (path.startsWith("http")) {
            return path;
        } else if (path.startsWith("/")) {
            return Uri.fromFile(new File(path)).toString();
        } else {
            return getOssUrl(path);
        }
    }

    /**
     * 把文本按单个字符拆成选项
     *
     * @param text
     * @return
     */
    public static List<QuestionChoiceItemModel> makeChoicesForWordMark(String text) {
        List<QuestionChoiceItemModel> list = new ArrayList<>();
        // Makes one choice per char, using that char as both item and content. Example: "cat"
        // yields three word choices: c, a and t.
        for (int i = 0; i < CoreUtils.stringLength(text); i++) {
            QuestionChoiceItemModel item = new QuestionChoiceItemModel();
            item.setItem("" + text.charAt(i));
            item.setContent("" + text.charAt(i));
            item.setItemType("word");
            list.add(item);
        }
        return list;
    }

    public static void setRatingBarForHomework(RatingBar ratingBar, int score) {
        // The bar is display-only with a range of 0 to 100, so a score in that range maps directly
        // to progress; 80 fills four fifths of the bar.
        ratingBar.setIsIndicator(true);
        ratingBar.setMax(100);
        ratingBar.setProgress(score);
    }

    public static void setRatingBarForHomework2(org.torbevo.view.RatingBar ratingBar, int score) {
        ratingBar.setStepSize(org.torbevo.view.RatingBar.StepSize.Half);
        // Converts a 0–100 score into 0–5 stars in half-star steps. Example: 70 gives 3.5 stars.
        ratingBar.setStar(score / 100f * 5);
    }

    /**
     * Callback for showPicker; it receives the chosen index and the item at that index in the
     * supplied list.
     */
    public interface OnItemSelectListener<T> {
        void onItemSelected(int index, T item);
    }

    /**
     * Turns the editor's chosen media into entries by mode. Mode 1 gives one image entry per
     * image, mode 2 one video entry, mode 3 one voice entry, and any other mode an empty list.
     * Duration is stored as a string, and url holds the local path.
     */
    public static List<SnsMediaModel> parseMediaList(MediaEditModel editInfo) {
        List<SnsMediaModel> info = new ArrayList<>();
        if (editInfo.getMode() == 1) {
            for (int i = 0; i < CoreUtils.collectionSize(editInfo.getImages()); i++) {
                SnsMediaModel media = new SnsMediaModel();
                media.setMediaType("image");
                // Image elements must be ThumbModel instances, since each one is cast before its
                // duration and path are read.
                media.setDuration("" + ((ThumbModel) editInfo.getImages().get(i)).duration);
                media.setUrl(((ThumbModel) editInfo.getImages().get(i)).path); //本地路径
                info.add(media);
            }
        } else if (editInfo.getMode() == 3) {
            SnsMediaModel media = new SnsMediaModel();
            media.setMediaType("voice");
            media.setDuration("" + editInfo.getAudio().duration);
            media.setUrl(editInfo.getAudio().path); //本地路径
            info.add(media);
        } else if (editInfo.getMode() == 2) {
            SnsMediaModel media = new SnsMediaModel();
            media.setMediaType("video");
            media.setDuration("" + editInfo.getVideo().duration);
            media.setUrl(editInfo.getVideo().path); //本地路径
            info.add(media);
        }

        return info;
    }

    public static boolean isImageUrl(String path) {
        // The suffix checks are case-sensitive and look at the very end of the string, so "a.JPG"
        // and "a.jpg?x=1" are not images; a blank path always returns false.
        return CoreUtils.isNotBlank(path) &&
                (path.endsWith(".jpg")
                        || path.endsWith(".png")
                        || path.endsWith(".jpeg"));
    }

    /**
     * Only the lowercase .mp3 suffix counts; isVideoUrl applies the same rule to .mp4.
     */
    public static boolean isAudioUrl(String path) {
        return CoreUtils.isNotBlank(path) &&
                (path.endsWith(".mp3"));
    }

    public static boolean isVideoUrl(String path) {
        return CoreUtils.isNotBlank(path) &&
                (path.endsWith(".mp4"));
    }

    public static void showTimePicker(Activity activity, OnTimeSelectListener listener) {
        TimePickerBuilder builder = new TimePickerBuilder(activity, listener);
        Calendar selectedDate = Calendar.getInstance(); //系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Earliest selectable date; Calendar months count from 0, so month 1 is February. The end
        // date is the current moment, so no later date can be picked.
        startDate.set(1920, 1, 23);
        Calendar endDate = Calendar.getInstance();
        // The click handlers are built before the picker exists, so they read it from this holder.
        // The holder is filled right after build and before show.
        final ValueHolder<TimePickerView> holder = new ValueHolder<>();
        TimePickerView pickerView = builder.setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData hands the wheel selection to the listener; the cancel
                                // button below only dismisses, so no date is reported.
                                holder.get().returnData();
                                holder.get().dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                holder.get().dismiss();
                            }
                        });
                    }
                })//year: 年份，month：月份，day：日期，hours：小时，minute：分钟，second:秒
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)// 是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setDividerColor(Color.RED)
                .build();
        holder.set(pickerView);
        pickerView.show();
    }

    public static <T> void showPicker(Activity context, String title, final List<T> list, final OnItemSelectListener<T> callback) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first wheel's index is used. It indexes into the same list given to
                // setPicker below, so index and item always line up.
                callback.onItemSelected(options1, list.get(options1));
            }
        }).setTitleText(title).setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 1)// 默认选中项
                .setBgColor(Color.BLACK)
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.YELLOW)
                .setSubmitColor(Color.YELLOW)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0)
                .build();

        pickerView.setPicker(list);
        pickerView.show();
    }

    public static void tryToUpdate(Activity act) {
        // Asks the server for the latest version; a failed request or a null reply ends without
        // any message.
        ApiClient.getVersion(new ResultCallback<VersionModel>() {
            @Override
            public void onResult(HttpRequest ayoRequest, boolean success, HttpError failInfo, VersionModel data) {
                if (success) {
                    // The server value is parsed to an integer, and only a value strictly larger
                    // than the local version code opens the dialog.
                    if (data != null && CoreUtils.parseIntViaDouble(data.getLatestVersion()) > AppInfo.getVersionCode()) {
                        MyAlertDialog dialog = MyAlertDialog.newDialog(act).title("有新版本" + " " + data.getLatestVersionName())
                                .message(data.getChangeLog())
                                .buttonLeft("取消").buttonRight("升级").callback(new MyAlertDialog.Callback() {
                                    @Override
                                    public boolean onRightClick() {
                                        downlaodAndInstall(act, data.getDownloadUrl());
                                        return true;
                                    }

                                    @Override
                                    public boolean onLeftClick() {
                                        return true;
                                    }
                                });
                        // Outside touches do not close the dialog, so the user must pick a button.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                }
            }
        });
    }

    public static void downlaodAndInstall(Activity act, String url) {
        // Progress is shown in a dialog that outside touches cannot close, starting at 0%.
        MyLoadingDialog loadingDialog = new MyLoadingDialog(act);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        loadingDialog.setTitle("下载中: 0%");

        // Every download writes to the same fixed file name inside the app's external "apk"
        // folder.
        File outFile = new File(AppUtils.getExternalPrivateDir("apk"), "base.apk");
        // The download runs on its own thread, and each progress update is posted back to the main
        // thread below.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ApiClient.getHttpClient().download(url, outFile, new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength, boolean done) {
                        // Progress callbacks can come from the download thread, while the dialog
                        // and the installer must be used on the main thread, so each update is
                        // posted to the main looper.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The percentage is bytes read over total length, truncated to an
                                // int. Example: 512000 of 2048000 bytes shows "下载中：25%".
                                loadingDialog.setTitle("下载中：" + (int) (bytesRead * 1.0f / contentLength * 100) + "%");
                                AppLog.logCommon("下载进度：%d/%d %s", bytesRead, contentLength, done ? "完成" : "");
                                // The install starts only after the final progress call, using
                                // App.instance as the context.
                                if (done) {
                                    loadingDialog.dismiss();
                                    InstallUtils.install(App.instance, outFile, false);
                                }
                            }
                        });
                    }
                });
            }
        });
        thread.start();
    }

    public static File getExternalPrivateDir(String dirName) {
        // Uses the app-specific external files area and creates the subfolder on first use.
        File dir = new File(AppContextHolder.getContext().getExternalFilesDir(null), dirName);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * Wires a looping banner to a line indicator with one slot per item. The two are kept in sync
     * through MagicIndicatorHelper, taps open the item's redirect URL in WebActivity, and autoplay
     * is started.
     */
    public static <T extends GalleryItemModel> void setupBanner1(final Activity ctx,
                                                                 LoopBarView banner, MagicIndicator mi, final List<T> data, int backgroundColor) {
        //轮播条
        mi.setBackgroundColor(backgroundColor);
        CommonNavigator commonNavigator = new CommonNavigator(ctx);
        // Adjust mode spreads the slots evenly across the indicator width set below.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CoreUtils.collectionSize(data);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The titles are empty placeholders, so only the sliding line is visible.
                DummyPagerTitleView titleView = new DummyPagerTitleView(context);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float lineHeight = CoreUtils.dp2px(3);
                indicator.setLineHeight(lineHeight);
                // A radius of half the line height gives fully rounded ends.
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setColors(Color.parseColor("#F59900"));
                return indicator;
            }
        });
        mi.setNavigator(commonNavigator);
        MagicIndicatorHelper.bindPager(mi, banner);

        // Width grows by 25dp per item and height stays at 3dp, matching the line. Example: four
        // banners make the indicator 100dp wide.
        ViewUtils.setSize(mi, CoreUtils.collectionSize(data) * CoreUtils.dp2px(25), CoreUtils.dp2px(3));

        // loop bar
        banner.setData(data);
        banner.setOnClickCallback(new LoopBarView.ItemClickCallback() {
            @Override
            public void onItemClick(View v, GalleryItemModel data) {
                // Items without a redirect URL ignore taps.
                if (CoreUtils.isNotBlank(data.getBannerRedirectUrl())) {
                    WebActivity.start(ctx, data.getBannerRedirectUrl());
                }
            }
        });
        banner.setRun(true);
        // With zero or one item the indicator is hidden but keeps its space, since INVISIBLE is
        // used rather than GONE.
        if (CoreUtils.collectionSize(data) <= 1)
            mi.setVisibility(View.INVISIBLE);
        else
            mi.setVisibility(View.VISIBLE);
    }

    /**
     * 自动去除多余的字符数的输入框，不必再判断禁止输入
     *
     * @param editText
     * @param mostNum
     */
    public static void limit(EditText editText, final int mostNum) {
        // The watcher trims input beyond mostNum; the length callback is empty because no counter
        // is updated here.
        LengthLimitWatcher watcher = new LengthLimitWatcher(editText) {
            @Override
            public int getMaxLength() {
                return mostNum;
            }

            @Override
            public void onLengthChanged(int len) {

            }
        };

        editText.addTextChangedListener(watcher);
    }

    /**
     * 设置控件显示的长文本，如果行数>2，就截断显示，点击弹窗展示全部
     *
     * @param context
     * @param fullText
     * @param view
     * @param curTextSize
     */
    public static void setLongText(final Activity context, final String fullText, final TextView view, int curTextSize, ImageView btn) {
        if (curTextSize == 0) {
            view.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        String curText = CoreUtils.toStringSafe(fullText);
        int rowCount = ViewUtils.measureLines(view, curText, curTextSize);
        // Text that needs more than two lines at the given size counts as long.
        boolean isLong = rowCount > 2;
        if (isLong) {
            // Keeps two lines' worth of chars minus 5: three for the "..." and two more so the cut
            // text fits in two lines. Example: 18 chars per line keeps 31 chars plus "...".
            int maxRow = 2, wordCount = ViewUtils.countCharsPerLine(view, curText, curTextSize),
                    count = maxRow * wordCount - 3 - 2;
            curText = curText.substring(0, count) + "...";
        }
        view.setText(curText);
        // The expand button is shown only for long text.
        btn.setVisibility(isLong ? View.VISIBLE : View.GONE);

        // The text and the button share one handler that opens the full text in a popup. Short
        // text clears both listeners, so a reused view does not keep an earlier handler.
        if (isLong) {
            UICallback callback = new UICallback() {
                @Override
                public void onClick(View v) {
                    LessonIntroPopActivity.newDialog(fullText).showDialog(context);
                }
            };
            view.setOnClickListener(callback);
            btn.setOnClickListener(callback);
        } else {
            view.setOnClickListener(null);
            btn.setOnClickListener(null);
        }
    }
}
