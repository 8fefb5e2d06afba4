/*
 * Gates entry to the app behind a permission dialog with storage and phone-state buttons. Once
 * both are granted, whether checked at create, in the result callback or on return from system
 * settings, init runs. A logged-in user is logged in again with stored credentials, or sent
 * straight to the main screen. A first launch instead gets a non-cancelable privacy dialog with
 * coloured agreement links. jump and jumpReal open the student or teacher main screen depending on
 * SoundConfig.studentSide, then leave the splash.
 */
package com.melrimex.en.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melrimex.teacher.App;
import com.melrimex.teacher.NotifyDatabase;
import com.melrimex.teacher.PingusApi;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SessionHelper;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.countdown.SignatureUtil;
import com.app.core.AppLog;
import com.app.core.UserSession;
import com.app.core.prompt.DialogManager;
import com.app.core.prompt.MyAlertDialog;
import com.app.core.prompt.ToastUtils;

import javax.annotation.Nullable;

import org.torbevo.StatusBarUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.storage.SharedPrefs;

public class StuSplashActivity extends MyBaseActivity {

    /**
     * Its enabled state doubles as the record of whether storage permission is granted: disabled
     * means granted.
     */
    private TextView storagePermissionBtn;
    /**
     * Stays null when both permissions were already granted in onCreate2, because the dialog is
     * then never shown.
     */
    private AlertDialog permissionDialog;
    private TextView phonePermissionBtn;
    /**
     * Set when the system settings page is opened and cleared by init, so onResume only rechecks
     * after a trip to settings.
     */
    private boolean needCheckPermissions = false;
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /**
     * Marks each granted permission by disabling its button, so the result is read back from the
     * buttons rather than from the checks.
     */
    private boolean checkPermissions(){
        int permissionStorage = ContextCompat.checkSelfPermission(StuSplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionStorage == PackageManager.PERMISSION_GRANTED) {
            storagePermissionBtn.setEnabled(false);
            storagePermissionBtn.setText("已授权");
        }

        if (ContextCompat.checkSelfPermission(StuSplashActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            phonePermissionBtn.setEnabled(false);
            phonePermissionBtn.setText("已授权");
        }
        // True only when both buttons are disabled; e.g. storage granted but phone state not gives
        // false.
        return !storagePermissionBtn.isEnabled() && !phonePermissionBtn.isEnabled();
    }

    private void init() {
        // Clearing the flag stops onResume from running init a second time.
        needCheckPermissions = false;
        // Observer is removed in onDestroy2.
        UserSession.getInstance().addObserver(this, new SplashBackListener(this));

        boolean logined = SessionHelper.isLoggedIn();
        if (logined) {
            // Switches to the user's own database before the login request.
            NotifyDatabase.useUserDatabase(App.instance);

            String uname = SharedPrefs.getInstance().getString("login-username", "");
            String pwd = SharedPrefs.getInstance().getString("login-password", "");
            // Both stored values must be non-blank to log in again; otherwise the user goes
            // straight to the main screen.
            if (CoreUtils.isNotBlank(uname) && CoreUtils.isNotBlank(pwd)) {
                DialogManager.showProgressDialog(this);
                // studentSide selects the "student" login type, matching jumpReal opening
                // StuMainActivity; otherwise "teacher" pairs with TcMainActivity.
                String type = SoundConfig.studentSide ? "student" : "teacher";
                PingusApi.loginWithPassword(type, uname, pwd, new AuthTokenCallback(this));
            } else {
                jump();
            }
            // A logged-in user never sees the agreement dialog.
            return;
        }

        // Defaults to true when the key is absent; this method never writes it, and when it is
        // false nothing further happens here.
        boolean firstOpenApp = SharedPrefs.getInstance().getBoolean("first-open-app", true);
        if (firstOpenApp) {
            String text = "欢迎您信任并使用星课堂app!\n" +
                    "我们非常重视您的个人信息及隐私保护，为了更好地保障您的个人权益，在您使用星课堂app" +
                    "服务前，请务必认真阅读《服务协议》及《隐私协议》的全部条款，以便您了解我们如何向您提供服务、保障您的合法权益，如何收集、使用、存储、共享您的相关个人信息，如何管理您的相关个人信息，以及我们对您提供的相关信息的保护方式等。\n" +
                    "我们会严格在您的授权范围内，按照上述协议约定的方式收集、使用、存储、共享您的账户信息，日志信息等设备信息等。\n" +
                    "您点击“同意”视为您已阅读并同意上述协议的全部内容。如您确认，请点击“同意”开始接受我们的服务。\n";

            int idx1 = text.indexOf("《服务协议》");
            int idx2 = text.indexOf("《隐私协议》");

            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(0xff0000ff);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(0xff0000ff);
            // 6 is the length of each bracketed title, so each span covers exactly one title,
            // found by indexOf in the fixed text.
            spannableString.setSpan(colorSpan1, idx1, idx1 + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(colorSpan2, idx2, idx2 + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // 设置对应的点击事件
            spannableString.setSpan(new SplashAgreementSpan(this), idx1, idx1 + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new SplashPrivacySpan(this), idx2, idx2 + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


            Dialog alertDialog = MyAlertDialog.newDialog(this)
                    .title("个人信息保护指引")
                    .message(spannableString, 14, 3)
                    .buttonLeft("不同意")
                    .buttonRight("同意")
                    .callback(new SplashExitDialogListener(this));
            // The dialog cannot be dismissed by touch or back; only its two buttons, handled by
            // SplashExitDialogListener, close it.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.setOnKeyListener(null);
            alertDialog.show();
            return;
        }
    }

    /**
     * 校验签名后跳转到首页
     */
    final void jump() {
        // Logs the app signature and compares it with a fixed value; on a mismatch it shows a
        // toast and calls finish.
        AppLog.logCommon("签名：" + SignatureUtil.getSignature(this));
        if(!"722c65c2d742785c5eb96f5808e338e4".equals(SignatureUtil.getSignature(this))){
            ToastUtils.showAppToast("签名错误");
            finish();
        }

        jumpReal();
    }

    private void jumpReal(){
        if (SoundConfig.studentSide) {
            // Opens the main screen for the side chosen by SoundConfig.studentSide, then
            // onBackPressed takes the splash off the stack.
            getActivity().startActivity(StuMainActivity.getStartIntent(getActivity()));
        } else {
            getActivity().startActivity(TcMainActivity.getStartIntent(getActivity()));
        }
        onBackPressed();
    }

    /**
     * 跳转到系统中当前应用的详情设置页
     */
    public void getAppDetailSettingIntent() {
        Intent appIntent = new Intent();
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Below API 9 the intent gets no action or data.
        if (Build.VERSION.SDK_INT >= 9) {
            appIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            appIntent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        startActivity(appIntent);
        // Set after starting the settings page so that onResume rechecks permissions on return.
        needCheckPermissions = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_stu_splash;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // The teacher side shows only the login button.
        if (!SoundConfig.studentSide) {
            id(R.id.btn_skip).setVisibility(View.GONE);
            id(R.id.btn_register).setVisibility(View.GONE);
        }
        findViewById(R.id.btn_login).setOnClickListener(new SplashLoginClickListener(this));
        findViewById(R.id.btn_register).setOnClickListener(new SplashRegisterClickListener(this));
        findViewById(R.id.btn_skip).setOnClickListener(new SplashMainEntryClickListener(this));

        // Inflated every time, even when no dialog is shown, because checkPermissions needs both
        // permission buttons.
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_multi_permissions, null, false);
        TextView desc = (TextView) dialogView.findViewById(R.id.desc);
        desc.setText("允许" + "\"" + AppHelper.getAppName((Context) this) + "\"获得以下权限？");
        storagePermissionBtn = (TextView) dialogView.findViewById(R.id.firstPermissionBtn);
        phonePermissionBtn = (TextView) dialogView.findViewById(R.id.secondPermissionBtn);
        storagePermissionBtn.setOnClickListener(new SplashWriteStoragePermissionListener(this));
        phonePermissionBtn.setOnClickListener(new SplashPhonePermissionListener(this));

        //检查权限
        if(checkPermissions()){
            init();
            return;
        }

        AlertDialog.Builder tipDialog = new AlertDialog.Builder(this);
        tipDialog.setCancelable(false);
        tipDialog.setView(dialogView);
        permissionDialog = tipDialog.show();
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        UserSession.getInstance().removeObserver(this);
    }

    /**
     * 手机权限申请回调
     *
     * @param requestCode  申请权限的唯一标识
     * @param permissions  权限数组
     * @param grantResults 回调结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 存储权限
        if (requestCode == 1
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storagePermissionBtn.setEnabled(false);
            storagePermissionBtn.setText("已授权");
        } else if (requestCode == 2
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            phonePermissionBtn.setEnabled(false);
            phonePermissionBtn.setText("已授权");
        }

        if (Build.VERSION.SDK_INT >= 23) {
            if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // shouldShowRequestPermissionRationale returns false after a denial when the
                // system will no longer show the prompt, so the only way left is the app's
                // settings page.
                boolean isCheck = !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (isCheck) {
                    AlertDialog.Builder tipDilog = new AlertDialog.Builder(this);
                    tipDilog.setCancelable(false);
                    tipDilog.setTitle("当前应用缺少【数据存储】权限");
                    tipDilog.setPositiveButton("去打开", (dialog, which) -> {
                        getAppDetailSettingIntent();
                    });
                    tipDilog.show();
                }
            } else if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                boolean isCheck = !shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE);
                if (isCheck) {
                    AlertDialog.Builder tipDilog = new AlertDialog.Builder(this);
                    tipDilog.setCancelable(false);
                    tipDilog.setTitle("当前应用缺少【电话状态】权限");
                    tipDilog.setPositiveButton("去打开", (dialog, which) -> {
                        getAppDetailSettingIntent();
                    });
                    tipDilog.show();
                }
            }
        }

        //存储和电话权限均已获取
        if (!phonePermissionBtn.isEnabled() && !storagePermissionBtn.isEnabled()) {
            permissionDialog.dismiss();
            init();
            return;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after returning from the settings page; the dialog is dismissed only if it
        // exists and is showing.
        if(needCheckPermissions){
            if(checkPermissions()){
                if(permissionDialog != null && permissionDialog.isShowing()){
                    permissionDialog.dismiss();
                }
                init();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
