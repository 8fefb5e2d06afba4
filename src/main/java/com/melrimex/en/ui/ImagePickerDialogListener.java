/*
 * Maps the image source dialog choice onto the activity's picker: index 0 starts a gallery pick
 * and index 1 an image capture.
 */
package com.melrimex.en.ui;

import com.app.core.prompt.ListDialog;

class ImagePickerDialogListener implements ListDialog.OnItemSelectedCallback {
	
	final ImagePickerClickListener owner;
	
	ImagePickerDialogListener(ImagePickerClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemSelected(String itemDesc, int index) {
		if (index == 0) {
			owner.activity.imagePicker.startGalleryPick(owner.activity.getActivity());
		} else if (index == 1) {
			owner.activity.imagePicker.startImageCapture(owner.activity.getActivity());
		}
	}
}
