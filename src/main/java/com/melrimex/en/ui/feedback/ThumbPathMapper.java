/*
 * Maps each image thumb to its path, so StuFeedBackActivity can join the image paths into one
 * ';'-separated string.
 */
package com.melrimex.en.ui.feedback;

import org.torbevo.core.CoreUtils;
import org.torbevo.model.ThumbModel;

class ThumbPathMapper implements CoreUtils.Converter<ThumbModel> {
    final StuFeedBackActivity activity;
    ThumbPathMapper(StuFeedBackActivity activity){
        this.activity = activity;
    }
    @Override
    public String convert(ThumbModel data) {
        return data.path;
    }
}
