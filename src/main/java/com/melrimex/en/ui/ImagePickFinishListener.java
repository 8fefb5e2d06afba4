/*
 * Receives the picked thumbnails from ImagePicker, turns them into pretty-printed JSON and shows
 * that text through the activity's refreshInfo.
 */
package com.melrimex.en.ui;

import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.imagepicker.ImagePicker;
import org.torbevo.model.ThumbModel;

class ImagePickFinishListener implements ImagePicker.OnFinishListener {
	
	final DemoImagePickerActivity activity;
	
	ImagePickFinishListener(DemoImagePickerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFinish(List<ThumbModel> list) {
		activity.refreshInfo(JsonUtils.toPrettyJsonString(list));
	}
}
