package org.torbevo.list.recycler;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;

/**
 * The load-more footer: a "loading" line shown only while a load-more runs.
 */
class LoadingMoreFooter extends TextView {

    static final int STATE_LOADING = 0;
    static final int STATE_COMPLETE = 1;

    LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText(R.string.listview_loading);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setVisibility(View.INVISIBLE);
    }

    /**
     * Hidden by a zero height, since a list row keeps its place even when GONE.
     */
    void setState(int state) {
        boolean loading = state == STATE_LOADING;
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = loading ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        setLayoutParams(lp);
        setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }
}
