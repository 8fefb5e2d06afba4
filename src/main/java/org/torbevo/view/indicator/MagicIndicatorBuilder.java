/*
 * Collects titles, colours, text size and line size through chained setters. build() then creates
 * a CommonNavigator with an IndicatorNavigatorAdapter and installs it into the given
 * MagicIndicator. The package-private fields are read directly by IndicatorNavigatorAdapter and
 * TitleClickListener rather than copied, so this object remains the source of style for every view
 * the navigator creates.
 */
package org.torbevo.view.indicator;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.view.indicator.buildins.commonnavigator.CommonNavigator;

/**
 * 一个创建MagicIndicator的建造者
 */
public class MagicIndicatorBuilder {
    private MagicIndicator indicator;
    private Activity activity;

    /**
     * Used by TitleClickListener each time a title is clicked.
     */
    OnItemClickListener itemClickListener;
    /**
     * Starts empty. addTitles appends, so repeated calls accumulate titles and keep duplicates.
     */
    List<String> titles = new ArrayList<>();
    int normalColor = CoreUtils.parseColor("#666666");
    int selectedColor = CoreUtils.parseColor("#009FD9");
    float textSize = 17;

    float textScaleX = 1;
    int lineColors = CoreUtils.parseColor("#009FD9");
    /**
     * Line sizes are in dp; IndicatorNavigatorAdapter converts them to pixels.
     */
    int lineWidth = 50;
    int lineHeight = 3;

    /**
     * Indicator mode passed to LinePagerIndicator. lineHeight is applied only when the mode is 2.
     */
    int mode = 2;

    private boolean adjustMode = true;

    public MagicIndicatorBuilder(Activity activity, MagicIndicator indicator) {
        this.activity = activity;
        this.indicator = indicator;
    }

    public static MagicIndicatorBuilder create(Activity activity, MagicIndicator _indicator) {
        return new MagicIndicatorBuilder(activity, _indicator);
    }

    /**
     * Call this after the setters: adjustMode is copied into the navigator here, so changing it
     * later has no effect on this navigator. Each call creates a new navigator and replaces the
     * one already in the indicator.
     */
    public MagicIndicatorBuilder build() {
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new IndicatorNavigatorAdapter(this));
        navigator.setAdjustMode(adjustMode);
        indicator.setNavigator(navigator);
        return this;
    }

    /**
     * 设置文字大小（textScaleX 参数不生效）
     */
    public MagicIndicatorBuilder setTextSize(float textSize, float textScaleX) {
        this.textSize = textSize;
        return this;
    }

    /**
     * 设置指示器颜色
     */
    public MagicIndicatorBuilder setLineColors(int lineColors) {
        this.lineColors = lineColors;
        return this;
    }

    /**
     * 设置指示器宽度和高度
     */
    public MagicIndicatorBuilder setLineSize(int width, int height){
        // Forces mode 2 so that the given height is actually used.
        this.mode = 2;
        this.lineWidth = width;
        this.lineHeight = height;
        return this;
    }

    /**
     * 添加标题
     */
    public MagicIndicatorBuilder addTitles(List<String> titles) {
        // addAll throws NullPointerException if the list passed in is null.
        this.titles.addAll(titles);
        return this;
    }

    public MagicIndicatorBuilder setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public MagicIndicatorBuilder setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        return this;
    }

    public MagicIndicatorBuilder setTextColors(int normalColor, int selectedColor){
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        return this;
    }
}
