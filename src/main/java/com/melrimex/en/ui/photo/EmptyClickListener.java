/*
 * Click handler with an empty body, attached to the image browser's comment icon.
 */
package com.melrimex.en.ui.photo;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {

    }
}
