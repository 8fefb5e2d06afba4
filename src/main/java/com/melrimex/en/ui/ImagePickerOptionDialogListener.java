/*
 * Maps an option dialog choice onto the activity's picker. Index 0 opens the photo list, index 1
 * captures an image, and any other index is ignored.
 */
package com.melrimex.en.ui;

import com.app.core.prompt.ListDialog;

class ImagePickerOptionDialogListener implements ListDialog.OnItemSelectedCallback {
	
	final DemoImagePickerActivity activity;
	
	ImagePickerOptionDialogListener(DemoImagePickerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(String s, int index) {
		if (index == 0) {
			activity.imagePicker.startPhotoList(activity.getActivity(), 3);
		} else if (index == 1) {
			activity.imagePicker.startImageCapture(activity.getActivity());
		}
	}
}
