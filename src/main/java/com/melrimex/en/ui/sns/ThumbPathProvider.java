/*
 * Converts a ThumbModel to its resolved media URL, for the URL list MediaListItemListener passes
 * to the image browser.
 */
package com.melrimex.en.ui.sns;

import com.melrimex.en.countdown.AppHelper;
import org.torbevo.core.CoreUtils;
import org.torbevo.model.ThumbModel;

class ThumbPathProvider implements CoreUtils.Converter<ThumbModel> {
    final MediaListItemListener parent;

    ThumbPathProvider(MediaListItemListener parent) {
        this.parent = parent;
    }

    @Override
    public String convert(ThumbModel source) {
        return AppHelper.resolveMediaUrl(source.path);
    }
}
