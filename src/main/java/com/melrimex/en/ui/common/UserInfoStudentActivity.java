/*
 * Shows the current student's profile. onCreate2 shows the loading status and requests the
 * student's details, and setupUserInfo later draws the avatar and seven rows from the returned
 * ChildDetailInfo. With no students, the empty status is shown and no request is sent. The avatar
 * flow follows the parent screen, going through a chooser dialog, the stored imagePicker fed by
 * onActivityResult, then uploadImage and submit, but it uses its own handler classes.
 */
package com.melrimex.en.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrimex.teacher.ApiClient;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SessionHelper;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.ChildDetailInfo;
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

import org.torbevo.view.imageview.MyCircleImageView;

public class UserInfoStudentActivity extends MyBaseActivity {
    DataHolder dataHolder = new DataHolder(); class DataHolder{ public boolean editMode = false; private DataHolder(){} }
    StatusViewManager statusUIManager;
    /**
     * Null until assigned; onActivityResult forwards results only once it is set.
     */
    ImagePicker imagePicker;

    /**
     * Builds the launch intent and stores tab under the extra key "id".
     */
    public static Intent getStartIntent(Context ctx, int tab){
        Intent it = new Intent(ctx, UserInfoStudentActivity.class);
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
        if(imagePicker != null)imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate2(View savedInstanceState, @Nullable Bundle savedInstanceState2) {
        super.onCreate2(savedInstanceState, savedInstanceState2);
        ActivityUtils.createTitleBar(this,"个人资料");
        ActivityUtils.setStatusBarBlue(this, false);

        StatusViewManager statusMgr = StatusViewManager.create(findViewById(R.id.scrollView));
        statusMgr.setStatusView(4, new StatusView(R.layout.status_view_loading, null));
        statusMgr.setStatusView(1, new StatusView(R.layout.layout_emtpy_common_center, null));
        statusMgr.setStatusView(3, new StatusView(R.layout.status_view_error_local, null));
        statusMgr.setStatusView(2, new StatusView(R.layout.status_view_error_server, null));
        this.statusUIManager = statusMgr;

        // The status registered with the loading layout shows while the details request is
        // pending; without students it is replaced at once by the empty layout's status.
        statusUIManager.showStatus(4);
        if (SessionHelper.hasStudents()){
            // Requests details using the student number of the session's current student; the
            // reply goes to ChildDetailCallback.
            ApiClient.getStudentDetail(SessionHelper.getCurrentStudent().getStudentNo(), new ChildDetailCallback(this));
        }else{
            statusUIManager.showStatus(1);
        }
    }

    /**
     * Draws the avatar and rows from a details response; getStudentParentVOList must hold at least
     * one entry, since the first one supplies the family-name and phone rows.
     */
    final void setupUserInfo(ChildDetailInfo childDetailInfo){
        ParentModel parent = childDetailInfo.getStudentParentVOList().get(0);

        MyCircleImageView ivAvatar = id(R.id.iv_avatar);
        ActivityUtils.setOnClick(ivAvatar, new AvatarClickListener2(this, ivAvatar));
        ImageLoader.load(getActivity(), ivAvatar, AppHelper.resolveMediaUrl(childDetailInfo.getHeadPic()));

        LinearLayout rootLayout = id(R.id.container_settings);
        // Existing rows are cleared so that a repeated call does not stack rows.
        rootLayout.removeAllViews();

        List<InfoRow> rows = new ArrayList<>();
        {
            InfoRow row = new InfoRow();
            row.setLabel("宝宝姓名");
            row.setValue(CoreUtils.toStringSafe(childDetailInfo.getStudentName()));
            rows.add(row);
        }
        {
            InfoRow row = new InfoRow();
            row.setLabel("英文姓名");
            row.setValue(childDetailInfo.getEnName());
            rows.add(row);
        }
        {
            InfoRow row = new InfoRow();
            row.setLabel("宝宝性别");
            // Gender arrives as a string here: only "1" shows the first label, and any other
            // value, including null, shows the second.
            row.setValue("1".equals(childDetailInfo.getGender()) ? "男" : "女");
            rows.add(row);
        }
        {
            InfoRow row = new InfoRow();
            row.setLabel("出生日期");
            // The stored birthday is divided by 1000 before formatting, e.g. 1262304000000 becomes
            // 1262304000.
            row.setValue(CoreUtils.formatDate("yyyy-MM-dd", CoreUtils.toLong(childDetailInfo.getBirthday())/1000));
            rows.add(row);
        }
        {
            InfoRow row = new InfoRow();
            row.setLabel("家属姓名");
            // Uses toStringOr to fall back to the parent's nickname in place of the parent name.
            row.setValue(CoreUtils.toStringOr(parent.getParentName(), parent.getNickName()));
            rows.add(row);
        }
        {
            InfoRow row = new InfoRow();
            row.setLabel("联系电话");
            row.setValue(parent.getParentMobile());
            rows.add(row);
        }
        {
            InfoRow row = new InfoRow();
            row.setLabel("家庭住址");
            row.setValue(childDetailInfo.getAddress());
            rows.add(row);
        }

        // No per-row click listeners are attached in this class, unlike on the parent screen.
        AppHelper.setupFieldGrid(this, rootLayout, rows, R.layout.item_child_field, 0.0F);

        TextView btn = id(R.id.btn_edit);
        // The edit button is wired to StudentDataClickListener with this activity.
        ActivityUtils.setOnClick(btn, new StudentDataClickListener(this));
    }

    //提交头像
    final void submit(final String image){
        // Sends the uploaded object name as the student's head picture without opening a dialog;
        // AvatarUploadCallback3 receives the reply.
        ApiClient.updateStudentHeadPic(image, new AvatarUploadCallback3(this));
    }

    //上传图片文件
    final void uploadImage(String image){
        // Opens a progress dialog and uploads the local file; the result goes to
        // ImageSubmitCallback.
        DialogManager.showProgressDialog(this);
        AppHelper.uploadAvatar(new File(image), new ImageSubmitCallback(this));
    }

    /**
     * The item order sets the positions AvatarSourceListener receives: 0 for the album entry and 1
     * for the camera entry.
     */
    public void showOperateChooseDialog(Activity activity) {
        List<String> items = new ArrayList<>();
        items.add("从相册选择");
        items.add("拍照");
        ListDialog dialog = new ListDialog(activity, items, -1);
        dialog.setTitle("");
        dialog.setCancelButtonEnable(false);
        dialog.setOnItemSelectedCallback(new AvatarSourceListener(this));
        dialog.show();
    }
}
