/*
 * Forwards a click on the edit label to the adapter's OpinionListener through onOpinionEdit,
 * passing the opinion bound in that row. The listener is read at click time, and a null listener
 * makes the click a no-op.
 */
package com.melrimex.en.ui.adapter;

import android.view.View;

import com.melrimex.en.model.OpinionModel;
import com.app.core.UICallback;

class OpinionEditClickListener extends UICallback {
    final OpinionAdapter adapter;
    final OpinionModel model;

    OpinionEditClickListener(OpinionAdapter adapter, OpinionModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        if(adapter.actionListener != null){
            adapter.actionListener.onOpinionEdit(model);
        }
    }
}
