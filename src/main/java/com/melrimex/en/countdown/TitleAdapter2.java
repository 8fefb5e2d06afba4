/*
 * Navigator adapter for the banner indicator in setupBanner. It reports one entry per item and
 * draws a line indicator in a fixed color. The items' contents are never read, only their count.
 */
package com.melrimex.en.countdown;

import android.content.Context;
import android.graphics.Color;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import org.torbevo.view.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import org.torbevo.view.indicator.buildins.commonnavigator.titles.DummyPagerTitleView;

final class TitleAdapter2 extends CommonNavigatorAdapter {
   final List items;

   TitleAdapter2(List items) {
      this.items = items;
   }

   @Override
   public int getCount() {
      return CoreUtils.collectionSize(this.items);
   }

   @Override
   public IPagerIndicator getIndicator(Context context) {
      LinePagerIndicator indicator = new LinePagerIndicator(context);
      float lineHeight = CoreUtils.dp2px(3.0F);
      indicator.setLineHeight(lineHeight);
      // A radius of half the 3dp height, 1.5dp, makes the line's ends fully round.
      indicator.setRoundRadius(lineHeight / 2.0F);
      indicator.setColors(Color.parseColor("#F59900"));
      return indicator;
   }

   @Override
   public IPagerTitleView getTitleView(Context context, int index) {
      // A DummyPagerTitleView is returned for every index, whatever the item at that index holds.
      DummyPagerTitleView titleView = new DummyPagerTitleView(context);
      return titleView;
   }
}
