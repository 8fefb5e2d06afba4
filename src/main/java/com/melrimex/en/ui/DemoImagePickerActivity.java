/*
 * A demo screen for the image picker. Three buttons start picking through separate listener
 * classes, and results come back through onActivityResult into the ImagePicker created in
 * onCreate2. openImagePicker and refreshInfo are package-private, so listener classes in this
 * package can call back into the activity. refreshInfo shows a toast and writes a message into a
 * text view.
 */
package com.melrimex.en.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.app.core.prompt.ToastUtils;

import org.torbevo.imagepicker.ImagePicker;

import javax.annotation.Nullable;

public class DemoImagePickerActivity extends MyBaseActivity {

    /**
     * Assigned in onCreate2 and null before that, which is why onActivityResult checks it.
     */
    ImagePicker imagePicker;

    public static Intent getStartIntent(Context activity) {
        return new Intent(activity, DemoImagePickerActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_image_picker;
    }

    @Override
    protected void onCreate2(View ui, @Nullable Bundle save) {
        super.onCreate2(ui, save);
        imagePicker = ImagePicker.newInstance(true, new ImagePickFinishListener(this));

        findViewById(R.id.pick_image).setOnClickListener(new ImagePickerClickListener(this));
        findViewById(R.id.pick_image2).setOnClickListener(new CameraPermissionClickListener(this));
        findViewById(R.id.pick_video).setOnClickListener(new ImagePickerGalleryClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The picker sees each result first so it can act on its own request codes; the super call
        // then runs for every result.
        if(imagePicker!=null)
            imagePicker.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    final void openImagePicker() {
        // Opens the picker's dialog for choosing an image source; the choice goes to an
        // ImagePickerOptionDialogListener bound to this activity.
        ImagePicker.showImageSourceDialog(getActivity(), new ImagePickerOptionDialogListener(this));
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
    }

    @Override
    protected void onPageVisibleChanged(boolean visibile, final boolean triggerByUser, @Nullable Bundle args) {
    }

    final void refreshInfo(String msg) {
        // The toast text is fixed; only the text view shows msg.
        ToastUtils.showMessage("ok");
        TextView tvInfo = (TextView) id(R.id.tv_info);
        tvInfo.setText(msg);
    }
}
