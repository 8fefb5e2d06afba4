/*
 * Handles banner taps from a LoopBarView by opening the item's redirect URL in WebActivity; a tap
 * on an item whose URL is blank does nothing.
 */
package com.melrimex.en.countdown;

import android.app.Activity;
import android.view.View;

import com.app.core.WebActivity;
import com.app.core.loopbar.LoopBarView;
import com.app.core.model.GalleryItemModel;

import org.torbevo.core.CoreUtils;

final class BannerClickListener implements LoopBarView.ItemClickCallback {
   final Activity activity;

   BannerClickListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(View view, GalleryItemModel model) {
      if (CoreUtils.isNotBlank(model.getBannerRedirectUrl())) {
         WebActivity.start(this.activity, model.getBannerRedirectUrl());
      }

   }
}
