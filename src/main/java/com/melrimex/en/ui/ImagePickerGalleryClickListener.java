/*
 * Click handler that shows the video source dialog. The choice goes to
 * ImagePickerGalleryDialogListener, which starts a video capture or the video list.
 */
package com.melrimex.en.ui;

import android.view.View;

import org.torbevo.imagepicker.ImagePicker;

class ImagePickerGalleryClickListener implements View.OnClickListener {
	
	final DemoImagePickerActivity activity;
	
	ImagePickerGalleryClickListener(DemoImagePickerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ImagePicker.showVideoSourceDialog(activity.getActivity(), new ImagePickerGalleryDialogListener(this));
	}
}
