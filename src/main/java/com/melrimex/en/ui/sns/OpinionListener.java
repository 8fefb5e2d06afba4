/*
 * Callbacks for the preview and edit actions on an opinion item in a list.
 */
package com.melrimex.en.ui.sns;

import com.melrimex.en.model.OpinionModel;

public interface OpinionListener {
    void onOpinionPreview(OpinionModel data);
    void onOpinionEdit(OpinionModel data);
}
