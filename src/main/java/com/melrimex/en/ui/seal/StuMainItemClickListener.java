/*
 * Opens product detail for a tapped product cell in the student seal grid, passing that product's
 * id.
 */
package com.melrimex.en.ui.seal;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.SealProductModel;

import org.torbevo.list.adapter.OnItemClickListener;

class StuMainItemClickListener implements OnItemClickListener {
    final StuMainSealFragment fragment;

    StuMainItemClickListener(StuMainSealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object itemData) {
        // The cast assumes every grid item is a SealProductModel. Any other item type throws
        // ClassCastException.
        SealProductModel model=(SealProductModel)itemData;
        fragment.startActivity(ProductDetailActivity.getStartIntent(fragment.getActivity(), model.getId()));
    }
}
