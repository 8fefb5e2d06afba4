/*
 * Manages the school-info rows of a LinearLayout container. bind stores the activity and
 * container. Each addItem inflates item_teacher_school_field, appends it at full width with
 * wrapped height and a 15dp bottom margin, wraps it in an ItemSchoolInfoWrapper and records it,
 * keeping items in view order.
 */
package com.melrimex.en.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.melrimex.en.R;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;

public class ItemSchoolInfoListWrapper {

    private Activity activity;
    private LinearLayout root;
    private List<ItemSchoolInfoWrapper> items = new ArrayList<>();

    public static ItemSchoolInfoListWrapper bind(Activity activity, LinearLayout root) {
        ItemSchoolInfoListWrapper wrapper = new ItemSchoolInfoListWrapper();
        wrapper.root = root;
        wrapper.activity = activity;
        wrapper.init();
        return wrapper;
    }


    private void init() {
    }

    /**
     * Returns the live list; edits to it are not reflected in the container's views.
     */
    public List<ItemSchoolInfoWrapper> getItems() {
        return this.items;
    }

    public ItemSchoolInfoWrapper getItem(int pos) {
        return this.items.get(pos);
    }

    public ItemSchoolInfoWrapper addItem() {
        View item = View.inflate(activity, R.layout.item_teacher_school_field, null);
        // The bottom margin is converted from 15dp with CoreUtils.dp2px, so the gap between rows
        // scales with screen density.
        root.addView(item, ViewUtils.LayoutParamsBuilder.create().matchWidth().wrapHeight().setBottomMargin(CoreUtils.dp2px(15)).build());
        ItemSchoolInfoWrapper v = ItemSchoolInfoWrapper.bind(activity, item);
        items.add(v);
        return v;
    }
}
