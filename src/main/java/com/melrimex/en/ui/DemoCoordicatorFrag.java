/*
 * A fragment used as a page in the coordinator demo; it fills one TextView with 2000 copies of the
 * character '3'.
 */
package com.melrimex.en.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrimex.teacher.R;
import com.app.core.BaseFragment;

public class DemoCoordicatorFrag extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.demo_frag_text;
    }

    @Override
    protected void onCreate2(View ui, @Nullable Bundle save) {
        TextView tv = (TextView) id(R.id.tv_test);
        String str = "";
        // Appends one character on each pass, which gives a 2000-character string. The lifecycle
        // hooks below do nothing.
        for(int i=0;i<2000;i++){
            str += "3";
        }
        tv.setText(str);
    }

    @Override
    protected void onDestroy2() {

    }

    @Override
    protected void onPageVisibleChanged(boolean visibile, final boolean triggerByUser, @Nullable Bundle args) {
    }
}
