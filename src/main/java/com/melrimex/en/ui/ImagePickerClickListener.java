/*
 * Click handler that shows the image source dialog. The choice goes to ImagePickerDialogListener,
 * which starts a gallery pick or a camera capture.
 */
package com.melrimex.en.ui;

import android.view.View;

import org.torbevo.imagepicker.ImagePicker;

class ImagePickerClickListener implements View.OnClickListener {
	
	final DemoImagePickerActivity activity;
	
	ImagePickerClickListener(DemoImagePickerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ImagePicker.showImageSourceDialog(activity.getActivity(), new ImagePickerDialogListener(this));
	}
}
