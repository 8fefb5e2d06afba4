/*
 * Raises the BonusPanel's shared bonusCount by one on each tap, clamps it to the activity's
 * maxBonus with a warning toast, and shows the value.
 */
package com.melrimex.en.ui.feedback;

import android.view.View;
import android.widget.TextView;

import com.app.core.UICallback;
import com.app.core.prompt.ToastUtils;

class BonusAddClickListener extends UICallback {
    final BonusPanel panel;
    final TextView bonusText;
    BonusAddClickListener(BonusPanel panel, TextView bonusText){
        this.panel = panel;
        this.bonusText = bonusText;
    }
    @Override
    public void onClick(View v) {
        panel.bonusCount++;

        // Example: with maxBonus 10 and a count of 10, the tap makes 11, which is reset to 10 and
        // triggers the toast.
        if (panel.bonusCount > panel.activity2.maxBonus()) {
            ToastUtils.showMessage("奖励印章不能超过最大数量");
            panel.bonusCount = panel.activity2.maxBonus();
        }
        bonusText.setText(panel.bonusCount + "");
    }
}
