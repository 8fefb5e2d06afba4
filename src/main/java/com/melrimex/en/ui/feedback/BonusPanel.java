/*
 * Wires the minus and plus images of the bonus stamp control to listeners. Those listeners edit
 * this panel's bonusCount directly and refresh the same tv_bonus label. The editing activity
 * presets and reads the count through setBonusCount and getBonusCount.
 */
package com.melrimex.en.ui.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.core.ActivityUtils;
import com.app.core.LifeCyclePresenter;
import com.melrimex.teacher.R;

public class BonusPanel extends LifeCyclePresenter {
    /**
     * Starts at 1. Taps keep it between 0 and the activity's maxBonus, while setBonusCount stores
     * whatever value it is given.
     */
    int bonusCount = 1;
    /**
     * Kept as the subclass type because BonusAddClickListener queries maxBonus() through it.
     */
    BaseMediaEditActivity activity2;

    public BonusPanel(BaseMediaEditActivity activity, View root) {
        super(activity, root);
        this.activity2 = activity;
        // Called from the constructor, so the buttons are wired as soon as the panel is built.
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView iv_bonus_minus = (ImageView) findView(R.id.iv_bonus_minus);
        ImageView iv_bonus_add = (ImageView) findView(R.id.iv_bonus_add);
        TextView tv_bonus = (TextView) findView(R.id.tv_bonus);

        ActivityUtils.setOnClick(iv_bonus_minus, new BonusMinusClickListener(this, tv_bonus));
        ActivityUtils.setOnClick(iv_bonus_add, new BonusAddClickListener(this, tv_bonus));
    }

    public void setBonusCount(int bonus) {
        this.bonusCount = bonus;
        ((TextView)findView(R.id.tv_bonus)).setText(bonusCount + "");
    }

    public int getBonusCount(){
        return bonusCount;
    }
}
