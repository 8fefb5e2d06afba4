/*
 * Converter that turns a thumb model into the URL the image browser shows, by passing its path
 * through AppHelper.resolveMediaUrl.
 */
package com.melrimex.en.ui.feedback;

import com.melrimex.en.countdown.AppHelper;

import org.torbevo.core.CoreUtils;
import org.torbevo.model.ThumbModel;

class ThumbNameProvider implements CoreUtils.Converter<ThumbModel> {
    final ThumbItemClickListener owner;

    ThumbNameProvider(ThumbItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public String convert(ThumbModel thumbModel) {
        String path = thumbModel.path;
        path = AppHelper.resolveMediaUrl(path);
        return path;
    }
}
