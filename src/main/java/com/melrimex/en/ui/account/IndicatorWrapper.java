/*
 * Wraps one tab-like indicator view. bind stores the activity and root view. setSelected flips the
 * view's selected state, shows or hides its underline and changes its label colour.
 */
package com.melrimex.en.ui.account;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.melrimex.en.R;

public class IndicatorWrapper {
    private Activity activity;
    private View view;
    SmsCodeController codeTextViewWrapper;

    public static IndicatorWrapper bind(Activity activity, View rootView) {
        IndicatorWrapper w = new IndicatorWrapper();
        w.activity = activity;
        w.view = rootView;
        w.init();
        return w;
    }

    public void setSelected(boolean selected) {
        // Selected shows the line child with #333333 text; unselected hides the line with
        // INVISIBLE, so it keeps its space, and uses #666666.
        view.setSelected(selected);
        view.findViewById(R.id.line).setVisibility(selected?View.VISIBLE:View.INVISIBLE);
        ((TextView)view.findViewById(R.id.tv)).setTextColor(Color.parseColor(selected?"#333333":"#666666"));
    }

    public void setVisibility(boolean visible) {
        // GONE, unlike INVISIBLE above, also frees the indicator's layout space.
        view.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    private void init() {
    }

}
