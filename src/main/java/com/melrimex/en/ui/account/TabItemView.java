/*
 * Wraps one tab view, made through create, with click wiring, visibility and a selected style that
 * the tab-switch listeners toggle in pairs.
 */
package com.melrimex.en.ui.account;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;

public class TabItemView {

    private Activity activity;
    private View view;

    public static TabItemView create(Activity activity, View view){
        TabItemView v = new TabItemView();
        v.activity = activity;
        v.view = view;
        v.setup();
        return v;
    }

    private void setup(){

    }

    public void setOnClick(View.OnClickListener clickListener){
        view.setOnClickListener(clickListener);
    }

    public void setSelectedStyle(boolean selected){
        view.setSelected(selected);
        // INVISIBLE instead of GONE keeps the underline's space, so the tab's layout does not
        // shift when toggled.
        view.findViewById(R.id.line).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        int color = Color.parseColor(selected ? "#333333" : "#666666");
        ((TextView)view.findViewById(R.id.tv)).setTextColor(color);
    }

    public void setVisible(boolean visible){
        // GONE removes the whole tab from the layout, unlike the underline toggle above.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
