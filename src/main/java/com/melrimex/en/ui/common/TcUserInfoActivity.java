/*
 * Teacher profile screen that shows personal fields and qualification images and lets the teacher
 * replace the avatar. onCreate2 switches to the loading state and requests teacher info.
 * setupUserInfo renders the avatar, the field rows and a horizontal image list. For a new avatar,
 * showOperateChooseDialog offers gallery or camera through OperateChooseListener and imagePicker.
 * uploadImage uploads a file with AvatarUploadCallback, whose success hands the URL to
 * submitAvatarInfo for TeacherApi.updateHeadPic.
 */
package com.melrimex.en.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.en.countdown.AppHelper;
import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.ui.MyBaseActivity;
import com.app.core.ActivityUtils;
import com.app.core.model.TeachInfoModel;
import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ListDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.view.StatusViewManager;
import org.torbevo.view.StatusView;
import org.torbevo.image.ImageLoader;
import org.torbevo.imagepicker.ImagePicker;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.view.InfoRow;

public class TcUserInfoActivity extends MyBaseActivity {

    public static Intent getStartIntent(Context activity) {
        return new Intent(activity, TcUserInfoActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tc_ac_userinfo;
    }

    /**
     * Status-code layout mapping is the same as in TcSchoolInfoActivity. It is kept so later code
     * can leave the loading state.
     */
    StatusViewManager statusUIManager;

    @Override
    protected void onCreate2(View rootView, @Nullable Bundle savedInstanceState) {
        super.onCreate2(rootView, savedInstanceState);
        ActivityUtils.createTitleBar(this, "个人资料");
        ActivityUtils.setStatusBarBlue(this, false);
        View body = findViewById(R.id.scrollView);
        StatusViewManager statusManager = StatusViewManager.create(body);
        statusManager.setStatusView(4, new StatusView(R.layout.status_view_loading, null));
        statusManager.setStatusView(1, new StatusView(R.layout.layout_emtpy_common_center, null));
        statusManager.setStatusView(3, new StatusView(R.layout.status_view_error_local, null));
        statusManager.setStatusView(2, new StatusView(R.layout.status_view_error_server, null));
        this.statusUIManager = statusManager;
        // Shows the loading state before the teacher info request is sent.
        statusUIManager.showStatus(4);

        TeacherApi.getTeacherInfo(new TeacherInfoLoadCallback(this));
    }

    final void setupUserInfo(TeachInfoModel info) {
        ImageView iv_avatar = id(R.id.iv_avatar);
        ActivityUtils.setOnClick(iv_avatar, new AvatarPickClickCallback(this, iv_avatar));

        // The head picture path goes through AppHelper.resolveMediaUrl, as in TcMineFragment.
        ImageLoader.load(getActivity(), iv_avatar, AppHelper.resolveMediaUrl(info.getHeadPic()));

        List<InfoRow> list = new ArrayList<>();
        InfoRow rt1 = new InfoRow();
        rt1.setLabel("教师姓名");
        rt1.setValue(info.getName());
        list.add(rt1);

        InfoRow rt2 = new InfoRow();
        rt2.setLabel("英文姓名");
        rt2.setValue(info.getEnName());
        list.add(rt2);

        InfoRow rt3 = new InfoRow();
        rt3.setLabel("教师性别");
        // Gender "1" shows 男. Any other value, null included, shows 女, because "1".equals is
        // null-safe.
        rt3.setValue("1".equals(info.getGender()) ? "男" : "女");
        list.add(rt3);

        InfoRow rt4 = new InfoRow();
        rt4.setLabel("出生日期");
        // Birthday uses the same conversion as the campus open time: the parsed long is divided by
        // 1000 before formatDate.
        rt4.setValue(CoreUtils.formatDate("yyyy.MM.dd", CoreUtils.toLong(info.getBirthday())/1000));
        list.add(rt4);

        InfoRow rt6 = new InfoRow();
        rt6.setLabel("联系电话");
        rt6.setValue(info.getMobile());
        list.add(rt6);

        InfoRow rt7 = new InfoRow();
        rt7.setLabel("家庭住址");
        rt7.setValue(info.getAddress());
        list.add(rt7);

        InfoRow rt8 = new InfoRow();
        rt8.setLabel("教师简介");
        rt8.setValue(info.getDescription());
        list.add(rt8);

        LinearLayout container = id(R.id.container_settings);
        // AppHelper.setupFieldList turns the rows into views inside container_settings. The
        // qualification block is appended after them below.
        AppHelper.setupFieldList(this, container, list);


        //教师资质
        List<String> urlList = CoreUtils.convertList(info.getTeacherQualificationVOList(), true, new QualificationUrlConverter(this));
        View child_r_c = View.inflate(this, R.layout.item_child_field_image_list, null);
        RecyclerView rv = child_r_c.findViewById(R.id.imageList);
        TextView tv_title = child_r_c.findViewById(R.id.tv_title);
        tv_title.setText("教师资质");
        // The last argument is reverseLayout = true, so in a horizontal list the first URL sits at
        // the far end, not the start.
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true);
        ListBuilder builder = ListBuilder.create(getActivity(), rv);
        builder.setLayoutManager(llm);
        // The spacing between images is 15 dp converted to pixels.
        builder.setVerticalDivider(CoreUtils.dp2px(15.0F));
        // The click listener gets the same urlList that is passed to setData below.
        builder.setCells(new CellItem[]{new QualificationImageAdapter(this, getActivity(), String.class
                        , R.layout.item_child_field_image
                        , new QualificationItemClickListener(this, urlList))});
        builder.setData(urlList);
        // Added after the field rows, so the qualification images appear at the bottom of the
        // container.
        container.addView(child_r_c);
    }

    /**
     * Read by OperateChooseListener to start gallery or camera picks, and by onActivityResult.
     */
    ImagePicker imagePicker;

    /**
     * Option order is fixed: 从相册选择 at position 0 and 拍照 at position 1, which OperateChooseListener
     * depends on. No cancel button is shown.
     */
    public void showOperateChooseDialog(Activity activity) {
        List<String> list = new ArrayList<String>();
        list.add("从相册选择");
        list.add("拍照");

        ListDialog dialog = new ListDialog(activity, list, -1);
        dialog.setTitle("");
        dialog.setCancelButtonEnable(false);
        dialog.setOnItemSelectedCallback(new OperateChooseListener(this));
        dialog.show();
    }

    final void uploadImage(String path) {
        // The progress dialog opened here is closed by AvatarUploadCallback.onComplete through
        // DialogManager.dismissAll.
        DialogManager.showProgressDialog(this);
        File file = new File(path);
        AppHelper.uploadAvatar(file, new AvatarUploadCallback(this));
    }

    final void submitAvatarInfo(String url) {
        // Second step after the upload: saves the uploaded URL as the head picture, with
        // TcAvatarUploadCallback handling the reply.
        TeacherApi.updateHeadPic(url, new TcAvatarUploadCallback(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the picker only when it exists. With a null picker, only super sees the
        // result.
        if (imagePicker != null) {
            imagePicker.onActivityResult(this, requestCode, resultCode, data);
        }
    }
}
