/*
 * Static helpers shared across screens: turning durations and status codes into display text and
 * colors, building media and choice models, resolving relative paths to static-host or file URLs,
 * and wiring views such as pickers, banners, expandable text, rating bars and grid borders. Many
 * methods only configure a view and pass the behavior to small listener classes in the same
 * package. For example, setupBanner uses TitleAdapter2 and BannerClickListener, and downloadApk
 * starts DownloadTask on a new thread. The class has no fields, so each call rebuilds what it
 * needs, and the view helpers must run on the UI thread.
 */
package com.melrimex.en.countdown;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.melrimex.teacher.ApiClient;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.en.model.MediaEditModel;
import com.melrimex.en.model.QuestionChoiceItemModel;
import com.melrimex.en.model.SnsMediaModel;
import com.melrimex.en.view.BorderFrameLayout;
import com.app.core.WebActivity;
import com.app.core.loopbar.LoopBarView;
import com.app.core.model.GalleryItemModel;
import com.app.core.picker.builder.OptionsPickerBuilder;
import com.app.core.picker.builder.TimePickerBuilder;
import com.app.core.picker.listener.OnTimeSelectListener;
import com.app.core.picker.view.OptionsPickerView;
import com.app.core.picker.view.TimePickerView;
import com.app.core.prompt.MyLoadingDialog;
import com.app.core.storage.AbstractUploadCallback;
import com.app.core.storage.EmptyUploadCallback;
import com.app.core.storage.OssFacade;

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
import org.torbevo.core.CoreUtils;
import org.torbevo.view.InfoRow;
import org.torbevo.view.LinearListHelper;
import org.torbevo.view.indicator.MagicIndicator;
import org.torbevo.view.indicator.MagicIndicatorHelper;
import org.torbevo.view.indicator.buildins.commonnavigator.CommonNavigator;

public class AppHelper {

    /**
     * Splits millis into whole days, hours and minutes by subtracting the larger units, then joins
     * only the non-zero parts with Chinese unit suffixes; leftover seconds are not shown. Example:
     * 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, and the result holds only the day, hour
     * and minute parts.
     */
    public static String formatDuration(long millis) {
        long day = millis / (24 * 60 * 60 * 1000);
        long hour = millis / (60 * 60 * 1000) - day * 24;
        long min = ((millis / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (millis / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        String showTime = "";
        if (day != 0) {
            showTime += day + "天";
        }
        if (hour != 0) {
            showTime += hour + "小时";
        }
        if (min != 0) {
            showTime += min + "分钟";
        }
        // This check runs after the parts are built, so it overrides them for anything up to one
        // minute: 60000 gives 60 seconds and 0 gives 0 seconds.
        if (millis <= 60000) {
            return millis / 1000 + "秒";
        }
        return showTime;
    }

    /**
     * Reads the label that the package manager reports for this app's own package;
     * showPermissionDialog uses it as the app name in its dialog title.
     */
    public static String getAppName(Context context) {

        PackageManager pm = null;
        ApplicationInfo applicationInfo = null;
        try {
            pm = context.getApplicationContext().getPackageManager();
            applicationInfo = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String appName = (String) pm.getApplicationLabel(applicationInfo);
        return appName;
    }

    /**
     * The key is the avatar/ prefix plus the file's own name. It is returned at once, before the
     * asynchronous upload ends, so callers can store it while the callback handles the upload.
     */
    public static String uploadAvatar(File file, AbstractUploadCallback callback){
        String key = "avatar/" + file.getName();
        uploadFile(key, file, callback);
        return key;
    }

    /**
     * Maps the three audit codes to display text; any other value, including null, yields an empty
     * string.
     */
    public static String getAuditStatusText(String status){
        if("reject".equals(status)){
            return "拒绝";
        }else if("pass".equals(status)){
            return "同意";
        }else if("applying".equals(status)){
            return "待审批";
        }else{
            return "";
        }
    }

    /**
     * Converts the editor's selection into upload models by mode: 1 gives one image entry per
     * picked image, 2 gives a single video entry and 3 gives a single voice entry. Any other mode
     * returns an empty list. Each duration is stored as text through string concatenation.
     */
    public static List<SnsMediaModel> buildMediaList(MediaEditModel m) {
        List<SnsMediaModel> list = new ArrayList<>();
        if (m.getMode() == 1) {
            for (int i = 0; i < CoreUtils.collectionSize(m.getImages()); i++) {
                SnsMediaModel item = new SnsMediaModel();
                item.setMediaType("image");
                item.setDuration("" + m.getImages().get(i).duration);
                item.setUrl(m.getImages().get(i).path);
                list.add(item);
            }
        } else if (m.getMode() == 3) {
            SnsMediaModel item = new SnsMediaModel();
            item.setMediaType("voice");
            item.setDuration("" + m.getAudio().duration);
            item.setUrl(m.getAudio().path);
            list.add(item);

        } else if (m.getMode() == 2) {
            SnsMediaModel item = new SnsMediaModel();
            item.setMediaType("video");
            item.setDuration("" + m.getVideo().duration);
            item.setUrl(m.getVideo().path);
            list.add(item);
        }
        return list;
    }

    public static void openPrivacyPolicy(Activity activity) {
        // A true studentSide selects the "stu" asset and false selects "tc".
        String url = "file:///android_asset/privacy_{role}.html".replace("{role}", SoundConfig.studentSide ? "stu" : "tc");
        WebActivity.start(activity, url);
    }

    /**
     * Existing children are removed first, so repeated calls replace the rows instead of appending
     * to them; each InfoRow becomes one item_child_field row.
     */
    public static void setupFieldList(Activity activity, LinearLayout list, List<InfoRow> infos) {
        list.removeAllViews();
        LinearListHelper<InfoRow> vm = LinearListHelper.create(activity, list);
        vm.setCells(new TitleSubtitleAdapter(activity, InfoRow.class, R.layout.item_child_field, null));
        vm.setData(infos);
    }

    /**
     * Works like setupFieldList but lays the rows out in spanCount columns and passes
     * verticalSpace to the list helper as divider spacing.
     */
    public static void setupFieldGrid(Activity activity, LinearLayout list, List<InfoRow> infos, int spanCount, float verticalSpace) {
        list.removeAllViews();
        LinearListHelper<InfoRow> vm = LinearListHelper.create(activity, list);
        vm.setDivider(verticalSpace, 0);
        vm.setCells(new TitleAdapter(activity, InfoRow.class, spanCount, null));
        vm.setData(infos);
    }

    /**
     * Shows a picker that starts on today and ranges from 23 February 1920 up to today; only the
     * first three of the six column flags are on.
     */
    public static void showLunarDatePicker(Activity activity, OnTimeSelectListener onTimeSelectListener) {
        TimePickerBuilder pvTime = new TimePickerBuilder(activity, onTimeSelectListener);
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 1 here means February.
        startDate.set(1920, 1, 23);
        Calendar endDate = Calendar.getInstance();
        // The layout listener is built before the picker exists, so it gets a holder that is
        // filled once pvTime.build() returns.
        ValueHolder<TimePickerView> holder = new ValueHolder<>();

        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        pvTime.setLayoutRes(R.layout.pickerview_custom_lunar, new LunarLayoutListener(holder));//自定义布局
        pvTime.setType(new boolean[]{true, true, true, false, false, false});

        pvTime.isCenterLabel(false);
        pvTime.setDividerColor(0xFFFF0000);
        TimePickerView cj = pvTime.build();
        holder.set(cj);
        cj.show();
    }

    /**
     * Binds a LoopBarView to a line indicator: TitleAdapter2 supplies one entry per banner and
     * bindPager links the indicator to the loop view.
     */
    public static <T extends GalleryItemModel> void setupBanner(Activity activity, LoopBarView loopView, MagicIndicator indicator, List<T> banners, int bg) {
        indicator.setBackgroundColor(bg);
        CommonNavigator cn = new CommonNavigator(activity);
        cn.setAdjustMode(true);
        cn.setAdapter(new TitleAdapter2(banners));
        indicator.setNavigator(cn);
        MagicIndicatorHelper.bindPager(indicator, loopView);

        // The indicator is sized at 25dp per banner by 3dp, so four banners give 100dp by 3dp.
        ViewUtils.setAspectSize(indicator, CoreUtils.dp2px(25.0F)*CoreUtils.collectionSize(banners), CoreUtils.dp2px(3.0F));
        loopView.setData(banners);
        loopView.setOnClickCallback(new BannerClickListener(activity));
        loopView.setRun(true);
        // With zero or one banner the indicator is INVISIBLE rather than GONE, so it still keeps
        // its space in the layout.
        indicator.setVisibility(CoreUtils.collectionSize(banners) <= 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * An unknown or null status keeps the default dark gray, the same color as applying. Unlike
     * getClassStatusColor, this returns a parsed color int and not a hex string.
     */
    public static int getAuditStatusColor(String status) {
        String color = "#333333";
        if ("reject".equals(status)) {
            color = "#E50212";
        } else if ("pass".equals(status)) {
            color = "#1FA939";
        } else if ("applying".equals(status)) {
            color = "#333333";
        }
        return CoreUtils.parseColor(color);
    }

    public static void openServiceAgreement(Activity activity) {
        String url = "file:///android_asset/service_{role}.html".replace("{role}", SoundConfig.studentSide ? "stu" : "tc");
        WebActivity.start(activity, url);
    }

    /**
     * Picks the settings screen by API level. Level 26 and up uses the package extra key of the
     * notification settings action, levels 21 to 25 use the app_package and app_uid extras, and
     * older versions fall back to the app details page.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        } else if (sdk >= 21) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK is required because context may not be an Activity, and a non-Activity context
        // cannot start an activity without it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void checkUpdate(Activity activity) {
        // Only starts the request; VersionCheckCallback holds the activity and receives the
        // response.
        ApiClient.getVersion(new VersionCheckCallback(activity));
    }

    /**
     * Any exception from the compat check is logged and reported as disabled, so callers get false
     * instead of a crash.
     */
    public static boolean areNotificationsEnabled(Context context) {
        boolean enabled;
        try {
            enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            enabled = false;
        }
        return enabled;
    }

    /**
     * Shows a loading dialog that a touch outside cannot close, titled with 0% progress. It then
     * downloads into base.apk under the external apk folder on a new background thread, and
     * DownloadTask receives both the dialog and the target file.
     */
    public static void downloadApk(Activity activity, String url) {
        MyLoadingDialog dialog = new MyLoadingDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setTitle("下载中: 0%");
        final File apk = new File(getExternalDir("apk"), "base.apk");
        new Thread(new DownloadTask(url, apk, dialog)).start();
    }

    /**
     * Resolves a folder under the app's external files directory and creates it, along with any
     * missing parents, when it does not exist yet.
     */
    public static File getExternalDir(String name){
        File f = new File(AppContextHolder.getContext().getExternalFilesDir(null), name);
        if(!f.exists()){
            f.mkdirs();
        }
        return f;
    }

    /**
     * With maxLines 0 the work is deferred: EmptyRunnable is posted to the TextView's message
     * queue instead of measuring now.
     */
    public static void setExpandableText(Activity activity, String text, TextView tv, int maxLines, ImageView arrowView) {
        if (maxLines == 0) {
            tv.post(new EmptyRunnable(activity, text, tv, arrowView));
            return;
        }
        String db = CoreUtils.toStringSafe(text);
        int lines = ViewUtils.measureLines(tv, db, maxLines);

        // Text is collapsed whenever it measures more than two lines, whatever maxLines is. It is
        // then cut to two lines' worth of characters minus five, plus an ellipsis. Example: 20
        // characters per line keeps 35 characters followed by three dots.
        boolean shouldCollapse = lines > 2;
        if (shouldCollapse) {
            int numOfCharsPerLine = ViewUtils.countCharsPerLine(tv, db, maxLines);
            int maxChars = 2 * numOfCharsPerLine - 5;
            db = db.substring(0, maxChars) + "...";
        }
        tv.setText(db);
        arrowView.setVisibility(shouldCollapse ? View.VISIBLE : View.GONE);

        // Both the text and the arrow get a listener built with the full, untruncated text. In the
        // short case the listeners are cleared, so a reused view does not keep handlers left from
        // earlier text.
        if (shouldCollapse) {
            LessonIntroClickListener listener = new LessonIntroClickListener(text, activity);
            tv.setOnClickListener(listener);
            arrowView.setOnClickListener(listener);
        } else {
            tv.setOnClickListener(null);
            arrowView.setOnClickListener(null);
        }
    }

    /**
     * Builds a dark-themed picker over a single list. OptionPickListener is given both the
     * callback and the items, so a confirmed pick can be mapped back to its element.
     */
    public static <T> void showOptionPicker(Activity activity, String title, List<T> items, OptionPickedCallback<T> callback) {
        OptionsPickerBuilder dd = new OptionsPickerBuilder(activity, new OptionPickListener(callback, items));
        dd.setTitleText(title);
        dd.setContentTextSize(20);
        dd.setDividerColor(0xFFCCCCCC);
        dd.setSelectOptions(0, 1);
        dd.setBgColor(0xFF000000);
        dd.setTitleBgColor(0xFF444444);
        dd.setTitleColor(0xFFCCCCCC);
        dd.setCancelColor(0xFFFFFF00);
        dd.setSubmitColor(0xFFFFFF00);
        dd.setTextColorCenter(0xFFCCCCCC);
        dd.isRestoreItem(true);
        dd.isCenterLabel(false);
        dd.setOutSideColor(0);
        OptionsPickerView<T> op = dd.build();
        op.setPicker(items);
        op.show();
    }

    public interface OptionPickedCallback<T> {
        void onPicked(int index, T item);
    }

    /**
     * Explains a permission before it is requested. Known permissions map to a name and a purpose
     * text, the plain string NOTIFICATION covers notifications, and any other permission leaves
     * both blank. The dialog cannot be cancelled, so the user must press a button, and only the
     * positive button runs listener.
     */
    public static void showPermissionDialog(Context context, String permission, DialogInterface.OnClickListener listener) {
        String permName = "";
        String desc = "";
        if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
            permName = "麦克风";
            desc = "麦克风权限用于语言识别等服务，例如单词跟读，发音纠正等";
        } else if (permission.equals(Manifest.permission.CAMERA)) {
            permName = "相机";
            desc = "相机权限用于扫一扫等，如使用相机进行扫码，拍摄并上传图片等";
        } else if (permission.equals(Manifest.permission.READ_CONTACTS)) {
            permName = "通讯录";
            desc = "通讯录权限用于活动任务中可以更方便的找到您的联系人";
        } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            permName = "位置";
            desc = "位置权限用于根据位置提供更契合需求的服务，如查找您附近的门店等";
        } else if (permission.equals("NOTIFICATION")) {
            permName = "通知";
            desc = "通知权限用于上课提醒，订单状态变更提醒等，如提醒您课程开始等";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("\"" + getAppName(context) + "\"想访问您的" + permName);
        builder.setMessage(desc + "，APP需要您的同意，才能开始使用" + permName + "，是否同意");
        builder.setCancelable(false);
        builder.setNegativeButton("不同意", new DismissClickListener());
        builder.setPositiveButton("好", listener);
        builder.show();
    }

    /**
     * Each call adds another watcher, so calling it twice on one field stacks two length limits.
     */
    public static void limitInputLength(EditText editText, int maxLength) {
        editText.addTextChangedListener(new MaxLengthWatcher(editText, maxLength));
    }

    public static String getClassStatusText(String status){
        if("no_class".equals(status)){
            return "未上课";
        }else if("have_class".equals(status)){
            return "已上课";
        }else if("in_class".equals(status)){
            return "正在上课";
        }else{
            return "";
        }
    }

    /**
     * Returns a hex string for the caller to parse, and an empty string for an unknown status.
     */
    public static String getClassStatusColor(String status) {
        if("no_class".equals(status)){
            return "#333333";
        }else if("have_class".equals(status)){
            return "#999999";
        }else if("in_class".equals(status)){
            return "#009FD9";
        }else{
            return "";
        }
    }

    /**
     * Shows percent on a 0 to 100 scale and rounds any remainder up to the next multiple of ten:
     * 73 becomes 80, while 70 stays 70. Indicator mode stops the user from changing the bar.
     */
    public static void setRatingPercent(RatingBar rb5, double percent) {
        rb5.setIsIndicator(true);
        rb5.setMax(100);
        double tmp = percent % 10;
        int data = (int) (percent - tmp);
        if (tmp > 0) {
            rb5.setProgress(data + 10);
        } else {
            rb5.setProgress(data);
        }
    }

    /**
     * Rounds the outer corners and picks the border edges for the cell at index in a grid of
     * spanCount columns. rc is the row count rounded up: 7 items in 3 columns give 3 rows, and
     * index 6 lands at row 2, column 0, the bottom-left corner. The corner branches show that the
     * radius arguments run top-left, top-right, bottom-right, bottom-left. The first border flag
     * is set only on the first row and the last flag only on the first column.
     */
    public static void applyGridBorders(BorderFrameLayout layout, int index, int spanCount, int itemCount) {
        int r = CoreUtils.dp2px(10.0F);
        int rc = itemCount / spanCount + (itemCount % spanCount == 0 ? 0 : 1);
        int row = index / spanCount;
        int col = index % spanCount;


        // Branch order matters. Any first-row cell takes a first-row branch, so in a single-row
        // grid the bottom corners are not rounded, and with one column the top-left branch wins.
        if (row == 0 && col == 0) {
            layout.setRadius(r, 0, 0, 0);
            layout.setBorderEnable(true, true, true, true);
        } else if (row == 0 && col == spanCount - 1) {
            layout.setRadius(0, r, 0, 0);
            layout.setBorderEnable(true, true, true, false);
        } else if (row == 0) {
            layout.setRadius(0, 0, 0, 0);
            layout.setBorderEnable(true, true, true, false);
        } else if (row == rc - 1 && col == spanCount - 1) {
            layout.setRadius(0, 0, r, 0);
            layout.setBorderEnable(false, true, true, false);
        } else if (row == rc - 1 && col == 0) {
            layout.setRadius(0, 0, 0, r);
            layout.setBorderEnable(false, true, true, true);
        } else if (row == rc - 1) {
            layout.setRadius(0, 0, 0, 0);
            layout.setBorderEnable(false, true, true, false);
        } else if (col == 0) {
            layout.setRadius(0, 0, 0, 0);
            layout.setBorderEnable(false, true, true, true);
        } else if (col == spanCount - 1) {
            layout.setRadius(0, 0, 0, 0);
            layout.setBorderEnable(false, true, true, false);
        } else {
            layout.setRadius(0, 0, 0, 0);
            layout.setBorderEnable(false, true, true, false);
        }
    }

    /**
     * Runs EqualWidthRunnable over all the views once the last view handles its posted message.
     * The list must not be empty, because its last element is dereferenced.
     */
    public static void scheduleLayout(List<View> views) {
        View last = CoreUtils.lastOf(views);
        last.post(new EqualWidthRunnable(views));

    }

    /**
     * Maps a 0 to 100 value onto five stars and rounds up to the next half star. Example: 73 gives
     * 3.65, which is 7 whole halves with 0.15 left over, so 8 halves (4.0 stars) are shown; 70
     * gives exactly 3.5.
     */
    public static void setStarPercent(org.torbevo.view.RatingBar rb, double progress) {
        rb.setStepSize(org.torbevo.view.RatingBar.StepSize.Half);
        double tmp = progress / 100.0 * 5;
        int a = (int) (tmp / 0.5f);
        float b = a + (tmp - a * 0.5f > 0 ? 1 : 0);
        rb.setStar(b * 0.5f);
    }

    /**
     * Starts an asynchronous put of the file at its absolute path under key in a fixed bucket, and
     * passes the callback to the storage facade.
     */
    public static void uploadFile(String key, File file, EmptyUploadCallback callback) {
        OssFacade.putObjectAsync("pingus", key, file.getAbsolutePath(), callback);
    }

    /**
     * Display settings for one answer status: a text label, a hex color, the action button text
     * and a highlight flag.
     */
    public static final class StatusItem {
        public String key;
        public String label;
        public String color;
        public String actionText;
        public boolean highlighted;

        public StatusItem(String key, String label, String color, String actionText, boolean highlighted) {
            this.key = key;
            this.label = label;
            this.color = color;
            this.actionText = actionText;
            this.highlighted = highlighted;
        }
    }

    /**
     * Builds the lookup table on every call. An unknown or null status falls back to not_started,
     * and only the rejected and comments entries are highlighted.
     */
    public static StatusItem getStatusItem(String status) {
        StatusItem def = new StatusItem("not_started", "未开始", "#A81BAC", "开始答题", false);

        Map<String, StatusItem> all = new HashMap<>();
        all.put("not_started", def);
        all.put("submitted", new StatusItem("submitted", "已提交", "#009FD9", "查看详情", false));
        all.put("rejected", new StatusItem("rejected", "已驳回", "#A81BAC", "开始答题", true));
        all.put("completed", new StatusItem("completed", "已完成", "#A81BAC", "查看详情", false));
        all.put("comments", new StatusItem("comments", "已点评", "#A81BAC", "查看详情", true));
        all.put("answered", new StatusItem("answered", "进行中", "#A81BAC", "继续答题", false));

        StatusItem item = all.get(status);
        return item == null ? def : item;
    }

    public static String buildStaticUrl(String path) {
        return "https://static.example/" + path;
    }

    /**
     * A relative path is first put on the static host. The storage processing query then asks for
     * a JPEG snapshot at time 0, sized 800 by 600. Null gives an empty string.
     */
    public static String buildVideoSnapshotUrl(String url) {
        if (url == null) {
            return "";
        }
        if (!url.startsWith("http")) {
            url = buildStaticUrl(url);
        }
        return url + "?x-oss-process=video/snapshot,t_0,f_jpg,w_800,h_600,m_fast";
    }

    /**
     * The checks run in order: blank becomes empty, anything starting with http (https included)
     * is kept as is, an absolute path becomes a file URI, and everything else is treated as a path
     * on the static host.
     */
    public static String resolveMediaUrl(String s) {
        if (CoreUtils.isBlank(s)) {
            return "";
        } else if (s.startsWith("http")) {
            return s;
        } else if (s.startsWith("/")) {
            return Uri.fromFile(new File(s)).toString();
        } else {
            return buildStaticUrl(s);
        }
    }

    /**
     * These suffix checks are case-sensitive, so a name ending in .MP3 does not match.
     */
    public static boolean isMp3(String s) {
        return CoreUtils.isNotBlank(s) && s.endsWith(".mp3");
    }

    public static boolean isImage(String s) {
        return CoreUtils.isNotBlank(s) && (s.endsWith(".jpg") || s.endsWith(".png") || s.endsWith(".jpeg"));
    }

    public static boolean isMp4(String s) {
        return CoreUtils.isNotBlank(s) && s.endsWith(".mp4");
    }

    /**
     * Makes one choice item per character, using that character as both the label and the content,
     * and types every item as word.
     */
    public static List<QuestionChoiceItemModel> splitToChoiceItems(String chars) {
        List<QuestionChoiceItemModel> items = new ArrayList<>();
        for (int i = 0; i < CoreUtils.stringLength(chars); i++) {
            QuestionChoiceItemModel item = new QuestionChoiceItemModel();
            item.setItem(chars.charAt(i) + "");
            item.setContent(chars.charAt(i) + "");
            item.setItemType("word");
            items.add(item);
        }
        return items;
    }

    /**
     * Splits on the space character only. Runs of spaces produce no empty tokens, and tabs or
     * newlines stay inside words. Example: "a  b" gives [a, b].
     */
    public static List<String> splitWords(String sentence) {
        StringTokenizer tokenizer = new StringTokenizer(sentence, " ");
        List<String> words = new ArrayList<>();
        while (tokenizer.hasMoreElements()) {
            words.add(tokenizer.nextToken());
        }
        return words;
    }
}
