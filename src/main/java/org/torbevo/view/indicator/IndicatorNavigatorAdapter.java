/*
 * Supplies the titles and line indicator of a CommonNavigator from the settings held in a
 * MagicIndicatorBuilder. The settings are read from the builder each time a view is created. Each
 * title view gets a TitleClickListener, which forwards clicks to the builder's item click
 * listener.
 */
package org.torbevo.view.indicator;

import android.content.Context;

import org.torbevo.core.CoreUtils;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import org.torbevo.view.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import org.torbevo.view.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

class IndicatorNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * The adapter holds the builder itself rather than a copy of its settings, so settings changed
     * after build() affect views created later.
     */
    final MagicIndicatorBuilder builder;

    IndicatorNavigatorAdapter(MagicIndicatorBuilder builder) {
        this.builder = builder;
    }

    @Override
    public int getCount() {
        // A null title list counts as zero tabs.
        return builder.titles == null ? 0 : builder.titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(builder.mode);
        // The line height is applied only in mode 2; in other modes the indicator keeps its own
        // height.
        if(builder.mode == 2) {
            indicator.setLineHeight(CoreUtils.dp2px(builder.lineHeight));
        }
        // Widths and heights are stored in dp and converted to pixels here.
        indicator.setLineWidth(CoreUtils.dp2px(builder.lineWidth));
        indicator.setColors(builder.lineColors);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
        title.setNormalColor(builder.normalColor);
        title.setSelectedColor(builder.selectedColor);
        title.setTextSize(builder.textSize);
        title.setTextScaleX(builder.textScaleX);
        // index comes from the navigator and is expected to be below getCount(), which keeps it
        // inside the title list.
        title.setText(builder.titles.get(index));
        title.setOnClickListener(new TitleClickListener(this, index));
        return title;
    }

}
