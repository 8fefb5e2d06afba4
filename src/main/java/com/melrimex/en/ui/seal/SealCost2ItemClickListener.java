/*
 * Opens product detail for a tapped row in the second cost list, passing the id of the goods
 * object wrapped in that row's item.
 */
package com.melrimex.en.ui.seal;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.SealProductCostWrapperModel;

import org.torbevo.list.adapter.OnItemClickListener;

class SealCost2ItemClickListener implements OnItemClickListener {
    final SealCostActivity2 activity;

    SealCost2ItemClickListener(SealCostActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object itemData) {
        // The cast assumes every list item is a SealProductCostWrapperModel. Any other item type
        // throws ClassCastException.
        SealProductCostWrapperModel model = (SealProductCostWrapperModel) itemData;
        activity.startActivity(ProductDetailActivity.getStartIntent(activity.getActivity(), model.getGoodsVO().getId()));
    }
}
