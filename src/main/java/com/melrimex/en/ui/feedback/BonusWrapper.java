/*
 * Keeps a bonus-stamp count tied to the tv_bonus label, with minus and plus image buttons that
 * step it between zero and the owning activity's maxBonus(). The constructor calls onPageCreate
 * right away, so the click handlers are wired as soon as the wrapper is built on the given
 * scaffold view. setBonus writes a given count straight to the field and label, and getBonusCount
 * reads the current value back.
 */
package com.melrimex.en.ui.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.en.R;
import com.app.core.UI;
import com.app.core.UICallback;
import com.app.core.UIWrapper;
import com.app.core.prompt.Toaster;

public class BonusWrapper extends UIWrapper {

    /**
     * Starts at 1; the label text is only rewritten on a click or a setBonus call.
     */
    private int bonusCount = 1;
    private BaseMediaEditActivity mediaEditActivity;

    public BonusWrapper(BaseMediaEditActivity context, View scaffoldView) {
        super(context, scaffoldView);
        this.mediaEditActivity = context;
        onPageCreate();
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        ImageView ivMinus = id(R.id.iv_bonus_minus);
        ImageView ivAdd = id(R.id.iv_bonus_add);
        TextView tv_bonus = id(R.id.tv_bonus);

        UI.onclick(ivMinus, new UICallback() {
            @Override
            public void onClick(View v) {
                bonusCount -= 1;
                // Clamps at zero, so a minus click at 0 leaves 0 and just refreshes the label.
                if (bonusCount < 0) {
                    bonusCount = 0;
                }
                tv_bonus.setText("" + bonusCount);
            }
        });
        UI.onclick(ivAdd, new UICallback() {
            @Override
            public void onClick(View v) {
                bonusCount += 1;
                // maxBonus() is read on each click; e.g. with max 3 and count 3, a plus click
                // makes 4, shows the toast and resets the count to 3.
                if (bonusCount > mediaEditActivity.maxBonus()) {
                    Toaster.toastShort("奖励印章不能超过最大数量");
                    bonusCount = mediaEditActivity.maxBonus();
                }
                tv_bonus.setText("" + bonusCount);
            }
        });
    }

    public int getBonusCount() {
        return bonusCount;
    }

    public void setBonus(int otherBonusCount) {
        bonusCount = otherBonusCount;
        TextView tv_bonus = id(R.id.tv_bonus);
        tv_bonus.setText("" + bonusCount);
    }
}
