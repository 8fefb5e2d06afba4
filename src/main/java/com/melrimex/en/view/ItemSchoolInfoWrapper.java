/*
 * Fluent binder for one school-info row. bind keeps the inflated row view, and title, subTitle and
 * images each look up their child view by id and return this, so calls can be chained after bind.
 */
package com.melrimex.en.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.en.R;

import java.util.List;

import org.torbevo.core.CoreUtils;

public class ItemSchoolInfoWrapper {
    private Activity activity;
    private View view;

    public static ItemSchoolInfoWrapper bind(Activity activity, View root) {
        ItemSchoolInfoWrapper wrapper = new ItemSchoolInfoWrapper();
        wrapper.view = root;
        wrapper.activity = activity;
        wrapper.init();
        return wrapper;
    }

    private void init() {
    }

    public ItemSchoolInfoWrapper title(CharSequence title) {
        // Each setter looks its view up again with findViewById; no child view is cached in a
        // field.
        TextView tv = view.findViewById(R.id.tv_title);
        // The title goes through CoreUtils.toStringSafe, but the subtitle below is set as given.
        tv.setText(CoreUtils.toStringSafe(title));
        return this;
    }

    public ItemSchoolInfoWrapper subTitle(CharSequence subtitle) {
        TextView tv = view.findViewById(R.id.tv_subtitle);
        tv.setText(subtitle);
        return this;
    }

    public ItemSchoolInfoWrapper images(List<String> images){
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Can only make the RecyclerView visible. An empty list leaves whatever visibility the
        // layout set, and no adapter or data is attached here.
        if(CoreUtils.isNotEmpty(images)){
            recyclerView.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
