/*
 * Shows and edits the current parent's profile. onCreate2 takes the parent from SessionHelper, and
 * setupUserInfo then draws the avatar and six rows and wires the edit button; the row listeners
 * edit that same ParentModel in place. Editing is gated by dataHolder.editMode, which
 * EditSaveClickListener turns on and SaveInfoCallback turns off after a successful submit. A new
 * avatar goes through the chooser dialog, the stored imagePicker and onActivityResult, then
 * uploadImage, AvatarFileUploadCallback, submitAvatar and AvatarUploadCallback2.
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

import com.melrimex.teacher.ApiClient;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SessionHelper;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.ui.MyBaseActivity;
import com.app.core.ActivityUtils;
import com.app.core.model.ParentModel;
import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ListDialog;
import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.imagepicker.ImagePicker;
import org.torbevo.view.InfoRow;
import org.torbevo.view.StatusView;
import org.torbevo.view.StatusViewManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class UserInfoParentActivity extends MyBaseActivity {
    private StatusViewManager statusUIManager;
    /**
     * Holds the edit flag shared by the row and button listeners; it starts false, so the screen
     * opens read-only.
     */
    DataHolder dataHolder = new DataHolder(); class DataHolder{ public boolean editMode = false; private DataHolder(){} }
    /**
     * Assigned by AvatarClickListener on each avatar tap and read by OperateChooseCallback and
     * onActivityResult; it stays null until the first tap.
     */
    ImagePicker imagePicker;

    /**
     * Builds the launch intent and stores tab under the extra key "id".
     */
    public static Intent getStartIntent(Context ctx, int tab){
        Intent it = new Intent(ctx, UserInfoParentActivity.class);
        it.putExtra("id",tab);
        return it;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_child_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once a picker exists, that is after an avatar tap; the picker
        // then reports its selection to AvatarPickCallback.
        if(imagePicker != null)imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate2(View savedInstanceState, @Nullable Bundle savedInstanceState2) {
        super.onCreate2(savedInstanceState, savedInstanceState2);
        ActivityUtils.createTitleBar(this,"个人资料");
        ActivityUtils.setStatusBarBlue(this, false);

        // Maps status codes to the loading, empty, local-error and server-error layouts, which are
        // shown over the scroll view.
        StatusViewManager statusMgr = StatusViewManager.create(findViewById(R.id.scrollView));
        statusMgr.setStatusView(4, new StatusView(R.layout.status_view_loading, null));
        statusMgr.setStatusView(1, new StatusView(R.layout.layout_emtpy_common_center, null));
        statusMgr.setStatusView(3, new StatusView(R.layout.status_view_error_local, null));
        statusMgr.setStatusView(2, new StatusView(R.layout.status_view_error_server, null));
        this.statusUIManager = statusMgr;

        // The profile comes from SessionHelper rather than from a request started in this class.
        setupUserInfo(SessionHelper.getCurrentParent());
    }

    /**
     * Draws the avatar and rows for the given parent and binds the avatar and edit-button handlers
     * to that same model instance, which later edits change and submit sends.
     */
    private void setupUserInfo(ParentModel parent){
        ImageView ivAvatar = id(R.id.iv_avatar);
        ActivityUtils.setOnClick(ivAvatar, new AvatarClickListener(this, ivAvatar));
        ImageLoader.load(getActivity(), ivAvatar, AppHelper.resolveMediaUrl(parent.getHeadPic()));

        refreshItems(parent);

        // The edit button is made visible only after a parent has been drawn for it to edit.
        TextView btn = id(R.id.btn_edit);
        btn.setVisibility(View.VISIBLE);
        ActivityUtils.setOnClick(btn, new EditSaveClickListener(this,parent,btn));
    }

    //保存个人资料
    final void submit(ParentModel parent){
        // Opens a progress dialog that SaveInfoCallback dismisses when the reply arrives; the
        // whole edited model is sent.
        DialogManager.showProgressDialog(this);
        ApiClient.updateParentInfo(parent, new SaveInfoCallback(this));
    }

    //提交头像
    final void submitAvatar(final String image){
        // Called by AvatarFileUploadCallback with the uploaded object name; it opens no progress
        // dialog of its own, and AvatarUploadCallback2 calls dismissAll when the reply arrives.
        ApiClient.updateHeadPic(image, new AvatarUploadCallback2(this, image));
    }

    //上传图片文件
    final void uploadImage(String image){
        // Opens a progress dialog before uploading the local file; the upload result arrives in
        // AvatarFileUploadCallback.
        DialogManager.showProgressDialog(this);
        AppHelper.uploadAvatar(new File(image), new AvatarFileUploadCallback(this));
    }


    /**
     * Rebuilds the whole info list on each call so values and listeners match the current model;
     * the field editors call it after each change.
     */
    final void refreshItems(ParentModel parent){
        LinearLayout rootLayout = id(R.id.container_settings);
        // Old rows are removed first so that repeated refreshes do not stack duplicate rows.
        rootLayout.removeAllViews();

        List<InfoRow> rows = new ArrayList<>();
        {
            InfoRow row = new InfoRow();
            row.setLabel("城市");
            // Joins province and city with a dash, e.g. province A and city B give A-B.
            row.setValue(CoreUtils.toStringSafe(parent.getProvince()) + "-" + CoreUtils.toStringSafe(parent.getCity()));
            rows.add(row);
        }
        {
            InfoRow row = new InfoRow();
            row.setLabel("所属校区");
            row.setValue(CoreUtils.toStringSafe(parent.getCampusName()));
            rows.add(row);
        }
        {
            InfoRow row = new InfoRow();
            row.setLabel("宝宝姓名");
            row.setValue(parent.getStudentName());
            rows.add(row);
        }
        {
            InfoRow row = new InfoRow();
            row.setLabel("宝宝性别");
            // A gender of 1 shows the first label; every other value, including 2 and 0, shows the
            // second.
            row.setValue(1 == parent.getGender() ? "男" : "女");
            rows.add(row);
        }
        {
            InfoRow row = new InfoRow();
            row.setLabel("出生日期");
            // The stored birthday is divided by 1000 before formatting, e.g. 1262304000000 becomes
            // 1262304000.
            row.setValue(CoreUtils.formatDate("yyyy-MM-dd", CoreUtils.toLong(parent.getBirthday())/1000));
            rows.add(row);
        }
        {
            InfoRow row = new InfoRow();
            row.setLabel("家长姓名");
            row.setValue(parent.getParentName());
            rows.add(row);
        }

        AppHelper.setupFieldGrid(this, rootLayout, rows, R.layout.item_child_field, 0.0F);

        // Listeners are attached by child index, which assumes the grid adds one child per row in
        // the order built above, so reordering rows means reordering these lines; the city and
        // campus rows never become editable.
        rootLayout.getChildAt(0).setOnClickListener(new CityLockedClickListener(this));
        rootLayout.getChildAt(1).setOnClickListener(new CampusLockedClickListener(this));
        rootLayout.getChildAt(2).setOnClickListener(new StudentNameClickListener(this, parent));
        rootLayout.getChildAt(3).setOnClickListener(new ParentGenderClickListener(this, parent));
        rootLayout.getChildAt(4).setOnClickListener(new BirthdayClickListener(this,parent));
        rootLayout.getChildAt(5).setOnClickListener(new ParentNameClickListener(this, parent));
    }

    /**
     * Item order matters because OperateChooseCallback treats index 0 as the gallery and index 1
     * as the camera.
     */
    public void showOperateChooseDialog(Activity activity) {
        List<String> items = new ArrayList<>();
        items.add("从相册选择");
        items.add("拍照");
        ListDialog dialog = new ListDialog(activity, items, -1);
        dialog.setTitle("");
        dialog.setCancelButtonEnable(false);
        dialog.setOnItemSelectedCallback(new OperateChooseCallback(this));
        dialog.show();
    }
}
