/*
 * Toggles a post's text between its truncated and full forms, using the label in tvFlat as the
 * only state: "全文" means collapsed, and anything else means expanded.
 */
package com.melrimex.en.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.melrimex.en.model.SnsItemModel;
import com.app.core.UICallback;

class ExpandTextClickListener extends UICallback {
    final SnsItemAdapter adapter;
    final TextView tvFlat;
    final TextView tvContent;
    final SnsItemModel sns;
    final String maskContent;

    ExpandTextClickListener(SnsItemAdapter adapter, TextView tvFlat, TextView tvContent, SnsItemModel sns, String maskContent) {
        this.adapter = adapter;
        this.tvFlat = tvFlat;
        this.tvContent = tvContent;
        this.sns = sns;
        this.maskContent = maskContent;
    }

    @Override
    public void onClick(View view) {
        // With the label "全文", a click sets the full feed text and changes the label to "收起"; the
        // next click restores maskContent and "全文". The full text is read from the model at click
        // time, while the short text is the copy captured when the row was bound.
        if(tvFlat.getText().toString().equals("全文")){
            tvContent.setText(sns.getFeedContent().getTextContent());
            tvFlat.setText("收起");
        }else{
            tvContent.setText(maskContent);
            tvFlat.setText("全文");
        }
    }
}
