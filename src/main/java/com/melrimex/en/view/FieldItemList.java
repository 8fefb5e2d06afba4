/*
 * Adds rows to a container layout. Each addItem inflates the item layout and appends it at full
 * width, wrapped height and a 15dp bottom margin. It then wraps the row in a FieldItemHolder,
 * stores it and returns it so the caller can set the row's text.
 */
package com.melrimex.en.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.melrimex.teacher.R;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;

public class FieldItemList {
    private Activity activity;
    private LinearLayout container;
    private List<FieldItemHolder> items = new ArrayList<>();

    public static FieldItemList create(Activity activity, LinearLayout container){
        FieldItemList itemList = new FieldItemList();
        itemList.container = container;
        itemList.activity = activity;
        itemList.init();
        return itemList;
    }

    private void init() {
    }

    public FieldItemHolder addItem()  {
        // The view is inflated with no parent, so its layout params come from the builder below.
        View view = View.inflate(activity, R.layout.item_teacher_school_field, null);
        ViewUtils.LayoutParamsBuilder builder = ViewUtils.LayoutParamsBuilder.create();
        builder.matchWidth();
        builder.wrapHeight();
        builder.setBottomMargin(CoreUtils.dp2px(15));
        container.addView(view, builder.build());
        FieldItemHolder itemHolder = FieldItemHolder.create(activity, view);
        // Holders are kept in the order rows were added.
        items.add(itemHolder);
        return itemHolder;
    }



}
