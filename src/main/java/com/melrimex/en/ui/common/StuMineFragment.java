/*
 * Student-side profile page. onCreate2 wires the entry rows, registers with CounterRegistry so the
 * badge can redraw, draws the header from the session and then requests fresh student info, and
 * onDestroy2 unregisters. When the page becomes visible again after its first show, the info is
 * requested again. setupUserInfo picks one of three header states (logged out, no children,
 * children) from the session.
 */
package com.melrimex.en.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.ui.adapter.ChildrenListAdapter;
import com.melrimex.teacher.ApiClient;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SessionHelper;
import com.app.core.ActivityUtils;
import com.app.core.BaseFragment;
import com.app.core.model.ParentModel;

import javax.annotation.Nullable;

import org.torbevo.CounterRegistry;
import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.list.ListBuilder;
import org.torbevo.view.imageview.MyCircleImageView;

/**
 * 学生端：我的
 */
public class StuMineFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_stu_mine;
    }

    @Override
    protected void onCreate2(View rootView, @Nullable Bundle savedInstanceState) {
        //==================== 入口
        id(R.id.enter_notify).setOnClickListener(new NotifyListClickListener(this));
        ActivityUtils.setOnClick(id(R.id.enter_parent_info), new ParentInfoOpenClickListener(this));
        id(R.id.enter_student_info).setOnClickListener(new StudentInfoClickListener(this));
        ActivityUtils.setOnClick(id(R.id.enter_seal_cost), new SealCostClickListener(this));
        ActivityUtils.setOnClick(id(R.id.enter_seal_history), new SealHistoryClickListener(this));
        // Settings is opened through a generic launcher that takes the activity class.
        id(R.id.enter_settings).setOnClickListener(new LaunchActivityClickListener(this, StuSettingsActivity.class));

        //==================== 红点数据
        CounterRegistry.getInstance().register(this, new RedPointRefreshCallback2(this));
        // Draws the badge once now from the current count, without waiting for a change callback.
        refreshRedPoint();

        //===================业务数据
        setupUserInfo();
        // The header is drawn from the session first; this then asks the server.
        loadData();
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        // Pairs with the register call in onCreate2; both are keyed by this fragment.
        CounterRegistry.getInstance().unregister(this);
    }

    @Override
    protected void onPageVisibleChanged(boolean toUser, boolean start1stTime, @Nullable Bundle args) {
        // The first show is skipped because onCreate2 already loaded; each later return to the
        // page loads again.
        if (toUser && !start1stTime) {
            loadData();
        }
    }

    private void loadData() {
        // When logged out, nothing is requested.
        if (SessionHelper.isLoggedIn()) {
            ApiClient.getStudentInfo(SessionHelper.getAuthToken(), new UserInfoLoadCallback(this));
        }
    }

    /**
     * Not private, so classes in this package can call it to redraw the badge.
     */
    final void refreshRedPoint() {
        // Only the sys_msg counter feeds this badge.
        int allCount = CounterRegistry.getInstance().getCount("sys_msg");
        TextView tv_badge = id(R.id.tv_badge);
        // Zero hides the badge; any other count is shown as its text, so 3 gives "3".
        tv_badge.setVisibility(allCount == 0 ? View.GONE : View.VISIBLE);
        tv_badge.setText(allCount + "");
    }

    /**
     * Draws the header and the child list from the session: logged out -> login, no child -> the
     * profile page, else the parent and the children (a tap switches the current child).
     */
    final void setupUserInfo() {
        View header = id(R.id.section_user);
        MyCircleImageView iv_avatar = id(R.id.iv_avatar);
        TextView tv_name = id(R.id.tv_name);
        TextView tv_info = id(R.id.tv_info);
        TextView btn_action = id(R.id.btn_action);
        View section_children = id(R.id.section_children);

        // Logged out: the header and the button both lead to login, and the children section is
        // hidden; each branch sets the button and section visibility again, because a call may
        // follow a different earlier state.
        if (!SessionHelper.isLoggedIn()) {
            tv_name.setText("未登录");
            tv_info.setText("登录后查看孩子信息");
            btn_action.setVisibility(View.VISIBLE);
            btn_action.setText("登录");
            ActivityUtils.setOnClick(header, new OpenLoginCallback(this));
            ActivityUtils.setOnClick(btn_action, new OpenLoginAltCallback(this));
            section_children.setVisibility(View.GONE);
            return;
        }

        ParentModel parent = SessionHelper.getCurrentParent();
        // With no current parent the name is left blank and the avatar is skipped.
        tv_name.setText(parent == null ? "" : CoreUtils.toStringOr(parent.getParentName(), parent.getParentMobile()));
        // A blank head picture loads nothing, so the view keeps whatever it showed before.
        if (parent != null && CoreUtils.isNotBlank(parent.getHeadPic())) {
            ImageLoader.load(getActivity2(), iv_avatar, AppHelper.resolveMediaUrl(parent.getHeadPic()));
        }

        // Logged in without students: the header and the button lead to the info page instead of
        // login.
        if (!SessionHelper.hasStudents()) {
            tv_info.setText("请完善孩子信息");
            btn_action.setVisibility(View.VISIBLE);
            btn_action.setText("完善信息");
            ActivityUtils.setOnClick(header, new OpenInfoSettingCallback(this));
            ActivityUtils.setOnClick(btn_action, new OpenInfoSettingAltCallback(this));
            section_children.setVisibility(View.GONE);
            return;
        }

        // With no current student set, the info line is left blank.
        tv_info.setText(SessionHelper.hasStudent() ? "当前孩子：" + SessionHelper.getCurrentStudent().getStudentName() : "");
        btn_action.setVisibility(View.GONE);
        // Both views get new listeners here, replacing the ones that an earlier logged-out or
        // no-child state set on them.
        ActivityUtils.setOnClick(header, new ParentInfoClickListener(this));
        ActivityUtils.setOnClick(btn_action, new EmptyClickListener(this));
        // The children section is shown only in this state.
        section_children.setVisibility(View.VISIBLE);
        RecyclerView rv = id(R.id.recyclerView);
        // The list is rebuilt on every call, with the students taken from the current token's user
        // info and the same token handed to the item listener.
        ListBuilder.create(getActivity(), rv)
                .setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()))
                .setCells(new ChildrenListAdapter(getActivity(), new StudentSwitchItemListener(this, SessionHelper.getAuthToken())))
                .setData(SessionHelper.getAuthToken().getUserInfo().getStudents());
    }
}
