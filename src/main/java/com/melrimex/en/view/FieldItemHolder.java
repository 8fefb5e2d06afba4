/*
 * Wraps one inflated item view and fills its title and subtitle text views. Each setter returns
 * the holder, so calls can be chained. The create method fills the private fields before
 * returning.
 */
package com.melrimex.en.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;

import org.torbevo.core.CoreUtils;

public class FieldItemHolder {
    private Activity activity;
    private View itemView;


    public static FieldItemHolder create(Activity activity, View itemView) {
        FieldItemHolder holder = new FieldItemHolder();
        holder.itemView = itemView;
        holder.activity = activity;
        holder.init();
        return holder;
    }

    private void init() {
    }


    public FieldItemHolder setSubtitle(CharSequence text){
        ((TextView)itemView.findViewById(R.id.tv_subtitle)).setText(text);
        return this;
    }

    /**
     * Unlike the subtitle, the title is passed through CoreUtils.toStringSafe before display.
     */
    public FieldItemHolder setTitle(CharSequence text){
        ((TextView)itemView.findViewById(R.id.tv_title)).setText(CoreUtils.toStringSafe((Object) text));
        return this;
    }
}
