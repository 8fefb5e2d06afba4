/*
 * Maps the video source dialog choice onto the activity's picker.
 */
package com.melrimex.en.ui;

import com.app.core.prompt.ListDialog;

class ImagePickerGalleryDialogListener implements ListDialog.OnItemSelectedCallback {
	
	final ImagePickerGalleryClickListener owner;
	
	ImagePickerGalleryDialogListener(ImagePickerGalleryClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemSelected(String s, int index) {
		if (index == 0) {
			owner.activity.imagePicker.startVideoCapture(owner.activity.getActivity());
		} else {
			owner.activity.imagePicker.startVideoList(owner.activity.getActivity());
		}
	}
}
