/*
 * Lowers the panel's shared bonusCount by one on each tap, never below zero, and writes the new
 * value to the bonus label.
 */
package com.melrimex.en.ui.feedback;

import android.view.View;
import android.widget.TextView;

import com.app.core.UICallback;

class BonusMinusClickListener extends UICallback {
    final BonusPanel panel;
    final TextView bonusText;
    BonusMinusClickListener(BonusPanel panel, TextView bonusText){
        this.panel = panel;
        this.bonusText = bonusText;
    }
    @Override
    public void onClick(View v) {
        panel.bonusCount--;
        // A tap at 0 first gives -1, which is reset to 0.
        if (panel.bonusCount < 0) panel.bonusCount = 0;
        bonusText.setText(panel.bonusCount + "");
    }
}
