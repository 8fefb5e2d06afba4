/*
 * A horizontal bar of equal-width items, each two stacked icons over a label, where the checked
 * one shows its selected icon and colour. Every item's look is set by Item.setProgress from 0 to
 * 1, which cross-fades the icons and blends the text colour. setCheckedIndex gives 1 to the
 * checked item and 0 to the rest, while itemChangeChecked gives fractional values to two items as
 * a pager slides. The items list is only appended to, and each item keeps the index it had when
 * added.
 */
package com.app.core.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.component.indicator.ItemClickListener;

/**
 * 底部导航：一排等宽的图标+文字，同时只有一个选中。
 * 和 ViewPager 联动时，itemChangeChecked 按滑动比例让两个相邻条目的选中图标和文字颜色渐变。
 */
public class CustomRadioGroup extends LinearLayout {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private final List<Item> items = new ArrayList<>();
    /**
     * -1 means nothing is checked; addItem also reads it, so an index checked before its item
     * exists shows checked once that item is added.
     */
    private int checkedIndex = -1;
    private OnItemChangedListener onItemChangedListener;
    private int normalTextColor = Color.parseColor("#666666");
    private int selectedTextColor = Color.parseColor("#009FD9");

    public CustomRadioGroup(Context context) {
        this(context, null);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds an item at the end: the icon for the normal and for the checked state, and its label.
     */
    public void addItem(int normalRes, int selectedRes, String label) {
        Context context = getContext();
        LinearLayout itemView = new LinearLayout(context);
        itemView.setOrientation(VERTICAL);
        itemView.setGravity(Gravity.CENTER);
        // 24 dp in pixels, e.g. 72 px at density 3; both icons and their frame use this size.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());

        FrameLayout icons = new FrameLayout(context);
        ImageView normal = new ImageView(context);
        normal.setImageResource(normalRes);
        ImageView selected = new ImageView(context);
        selected.setImageResource(selectedRes);
        icons.addView(normal, new FrameLayout.LayoutParams(iconSize, iconSize));
        // The selected icon is added second, so it is drawn over the normal one; setProgress fades
        // one in as the other fades out.
        icons.addView(selected, new FrameLayout.LayoutParams(iconSize, iconSize));
        itemView.addView(icons, new LayoutParams(iconSize, iconSize));

        TextView text = new TextView(context);
        text.setText(label);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        text.setGravity(Gravity.CENTER);
        itemView.addView(text, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Item item = new Item(itemView, normal, selected, text);
        items.add(item);
        item.setProgress(items.size() - 1 == checkedIndex ? 1 : 0);
        // items.size() - 1 is the new item's index, fixed for this listener, e.g. 2 for the third
        // item added.
        itemView.setOnClickListener(new ItemClickListener(this, items.size() - 1));
        // Width 0 with weight 1 shares the row equally: four items in a 400 px bar get 100 px
        // each.
        addView(itemView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    /**
     * Checks the item at index without telling the listener (for following the pager).
     */
    public void setCheckedIndex(int index) {
        setCheckedIndex(index, false);
    }

    /**
     * Checks the item at index; with notify the listener is told afterwards (a tap on an item).
     */
    public void setCheckedIndex(int index, boolean notify) {
        // The index is not range-checked; one outside the items leaves every item in its normal
        // look, and getCheckedIndex returns it as given.
        checkedIndex = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setProgress(i == index ? 1 : 0);
        }
        if (notify && onItemChangedListener != null) {
            onItemChangedListener.onItemChanged();
        }
    }

    /**
     * While the pager moves from item from to item to, blends the two: offset 0 shows from checked,
     * 1 shows to checked. Indexes outside the items are ignored.
     */
    public void itemChangeChecked(int from, int to, float offset) {
        if (from >= 0 && from < items.size()) {
            // Offset 0.25 leaves from three quarters checked and to one quarter; checkedIndex is
            // not changed here, so getCheckedIndex keeps the old value until setCheckedIndex runs.
            items.get(from).setProgress(1 - offset);
        }
        if (to >= 0 && to < items.size()) {
            items.get(to).setProgress(offset);
        }
    }

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        this.onItemChangedListener = listener;
    }

    public interface OnItemChangedListener {
        void onItemChanged();
    }

    final class Item {
        final View root;
        final ImageView normal;
        final ImageView selected;
        final TextView text;

        Item(View root, ImageView normal, ImageView selected, TextView text) {
            this.root = root;
            this.normal = normal;
            this.selected = selected;
            this.text = text;
        }

        /** 0: normal look, 1: checked look. */
        void setProgress(float p) {
            selected.setAlpha(p);
            normal.setAlpha(1 - p);
            // At p = 0.5 both icons are half transparent and the text colour is halfway between
            // normalTextColor and selectedTextColor.
            text.setTextColor((Integer) EVALUATOR.evaluate(p, normalTextColor, selectedTextColor));
        }
    }
}
