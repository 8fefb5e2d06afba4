/*
 * Teacher "mine" page. It builds a fixed menu of five entries, shows the teacher's name, avatar
 * and class and student counts, and keeps an unread badge in step with the "sys_msg" counter.
 * onCreate2 builds the menu, registers a counter callback with CounterRegistry and loads teacher
 * data, and onDestroy2 unregisters that callback. Data is requested again each time the page
 * becomes visible after its first showing. setupUserInfo renders a TeachInfoModelWrapper and uses
 * lastAvatar to avoid reloading an unchanged avatar.
 */
package com.melrimex.en.ui.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrimex.en.countdown.AppHelper;
import com.melrimex.teacher.App;
import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.SettingMenuModel;
import com.melrimex.en.ui.adapter.SettingMenuAdapter;
import com.melrimex.en.ui.feedback.TcFeedBackActivity;
import com.melrimex.en.ui.notify.TcNotifySenderActivity;
import com.melrimex.en.ui.video.TrainVideoListActivity;
import com.app.core.ActivityUtils;
import com.app.core.BaseFragment;
import com.app.core.model.TeachInfoModelWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

import org.torbevo.CounterRegistry;
import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.view.imageview.MyCircleImageView;

/**
 * 教师中心：我的
 */
public class TcMineFragment extends BaseFragment {

    /**
     * Last avatar URL handed to ImageLoader. Each new URL is compared with it, so a refresh with
     * the same picture does not reload the image.
     */
    private String lastAvatar = null;

    @Override
    protected int getLayoutId() {
        return R.layout.tc_frag_mine;
    }

    @Override
    protected void onCreate2(View rootView, @Nullable Bundle savedInstanceState) {
        //==================== 设置列表
        LinearLayout settingsContainer = id(R.id.container_settings);
        // Removes any views already in the container, so only the five entries built below remain.
        settingsContainer.removeAllViews();
        List<SettingMenuModel> list = new ArrayList<>();
        // Entries appear in the container in the order they are added here.
        list.add(new SettingMenuModel("通知中心", R.drawable.ic_mine_notify, TcNotifySenderActivity.class, null));
        list.add(new SettingMenuModel("培训视频", R.drawable.ic_mine_video, TrainVideoListActivity.class, null));
        list.add(new SettingMenuModel("我的校区", R.drawable.ic_mine_schol, TcSchoolInfoActivity.class, null));
        list.add(new SettingMenuModel("意见反馈", R.drawable.ic_mine_feedback, TcFeedBackActivity.class, null));
        list.add(new SettingMenuModel("设置", R.drawable.ic_mine_setting, StuSettingsActivity.class, null));
        for (int i = 0; i < CoreUtils.collectionSize(list); i++) {
            // A fresh adapter is made for each entry. It is used only to create and bind one item
            // view, which is then added to the LinearLayout directly instead of through a list
            // view.
            SettingMenuAdapter adp = new SettingMenuAdapter(getActivity(), null);
            AdapterItemView aiv = adp.createView(null);
            adp.bindView(list.get(i), i, aiv);
            // Width -1 is MATCH_PARENT. The height is a fixed 60 dp converted to pixels.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, CoreUtils.dp2px(60.0F));
            settingsContainer.addView(aiv.itemView, lp);
            // A listener carried by the model takes priority. Otherwise, a class in the model gets
            // a LaunchActivityClickListener. With neither, the item has no click handler.
            if (list.get(i).getOnClickListener() != null) {
                aiv.itemView.setOnClickListener(list.get(i).getOnClickListener());
            } else if (list.get(i).getClazz() != null) {
                Class clazz = list.get(i).getClazz();
                aiv.itemView.setOnClickListener(new LaunchActivityClickListener(this, clazz));
            }
        }

        //======================= 通知中心入口
        id(R.id.enter_notify).setOnClickListener(new NotifyListClickListener(this));

        //==================== 红点数据
        CounterRegistry.getInstance().register(this, new RedPointRefreshCallback(this));

        // Paints the badge once now from the current count, instead of waiting for the first
        // callback.
        refreshRedPoint();

        //===================业务数据
        loadData();
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        CounterRegistry.getInstance().unregister(this);
    }

    @Override
    protected void onPageVisibleChanged(boolean toUser, boolean start1stTime, @Nullable Bundle args) {
        // The first showing is skipped because onCreate2 already calls loadData. Later returns to
        // the page reload the data.
        if (toUser && !start1stTime) {
            loadData();
        }
    }

    /**
     * Sends two independent requests, each with its own callback. Nothing here orders their
     * responses.
     */
    private void loadData() {
        TeacherApi.getTeacherSelf(new TeacherInfoRefreshCallback(this));
        TeacherApi.getTeacherInfo(new TeacherInfoSaveCallback(this));
    }

    final void refreshRedPoint() {
        // Example: a count of 3 shows the badge with the text "3", and a count of 0 hides it with
        // GONE.
        int allCount = CounterRegistry.getInstance().getCount("sys_msg");

        TextView tv_badge = id(R.id.tv_badge);
        tv_badge.setVisibility(allCount == 0 ? View.GONE : View.VISIBLE);
        tv_badge.setText(allCount + "");

        try {
            // Also sets the launcher icon badge. On launchers where ShortcutBadger cannot apply
            // it, the exception is only printed and the in-page badge is unaffected.
            ShortcutBadger.applyCountOrThrow(App.instance, allCount);
        } catch (ShortcutBadgeException e) {
            e.printStackTrace();
        }
    }

    final void setupUserInfo(TeachInfoModelWrapper wrapper) {
        ImageView iv_avatar = (MyCircleImageView) id(R.id.iv_avatar);
        TextView tv_name = id(R.id.tv_name);
        tv_name.setText(wrapper.getTeacher().getName());

        String avatarUrl = AppHelper.resolveMediaUrl(wrapper.getTeacher().getHeadPic());
        // Example: if a refresh returns the same head picture, both resolved URLs are equal and
        // the image load is skipped.
        if (!CoreUtils.isEqual(lastAvatar, avatarUrl)) {
            ImageLoader.load(getActivity2(), iv_avatar, avatarUrl);
            lastAvatar = avatarUrl;
        }

        // Set on every call, so a new listener replaces the one from the previous refresh.
        iv_avatar.setOnClickListener(new UserInfoClickListener(this));

        TextView info1 = id(R.id.tv_info1);
        TextView info2 = id(R.id.tv_info2);
        // %d is filled from the wrapper's counts, for example "所带班级 12" for twelve classes.
        info1.setText(String.format("所带班级 %d", wrapper.getClassNum()));
        info2.setText(String.format("授课学员 %d", wrapper.getStudentNum()));
        ActivityUtils.setOnClick(info1, new EmptyClickListener(this));
        ActivityUtils.setOnClick(info2, new EmptyClickListener(this));
        ActivityUtils.setOnClick(tv_name, new EmptyClickListener(this));
    }
}
