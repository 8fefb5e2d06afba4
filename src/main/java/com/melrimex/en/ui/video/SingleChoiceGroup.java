/*
 * Keeps a group of clickable child views in which one item at a time is selected and a selected
 * item cycles through a fixed number of states. addItem wraps each child in a SelectableItem and
 * wires a GroupChildClickListener to it; clicks and selectAt both go through performSelect, which
 * advances the item, deselects the previous item and reports index, repeat flag and state to the
 * SelectListener. Each SelectableItem reports its own view changes to its ItemStateListener.
 */
package com.melrimex.en.ui.video;

import android.view.View;

import com.app.core.BaseActivity;
import com.app.core.LifeCyclePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选组：同一时间只有一项被选中，每项可在多个状态间循环切换
 */
public class SingleChoiceGroup extends LifeCyclePresenter {
    /**
     * The index passed to addItem must equal the item's position here, since performSelect and
     * selectAt look items up by that index.
     */
    private List<SelectableItem> items = new ArrayList<>();
    /**
     * -1 means nothing is selected yet, so no deselect happens on the first selection.
     */
    private int selectedIndex = -1;
    SelectListener selectListener;

    public SingleChoiceGroup(BaseActivity context, View rootView) {
        super(context, rootView);
        selectListener = new DefaultSelectListener(this);
    }

    /**
     * The item advances before the old selection is cleared, so a repeated click on the selected
     * item only moves its state; with count 2 it goes 0, 1, 0.
     */
    void performSelect(SelectableItem item, int index, int advance){
        item.advance(advance);
        boolean repeated = false;
        if(index == selectedIndex){
            repeated = true;
        }
        if(selectedIndex != -1 && !repeated){
            items.get(selectedIndex).deselect();
        }
        selectedIndex = index;
        selectListener.onSelected(index, repeated, item.state);
    }

    public SingleChoiceGroup selectAt(int index, int advance){
        performSelect(items.get(index), index, advance);
        return this;
    }

    public SingleChoiceGroup addItem(int index, int childId, int distinctCount, ItemStateListener l){
        View childView = getRootView().findViewById(childId);
        SelectableItem item = new SelectableItem(childView, index, distinctCount, l);
        items.add(item);
        childView.setOnClickListener(new GroupChildClickListener(this, item, index));
        return this;
    }

    public SingleChoiceGroup setSelectListener(SelectListener l){
        selectListener = l;
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static class SelectableItem{
        private View view;
        private ItemStateListener listener;
        private int index;
        private int count = 2;
        /**
         * -1 while the item is unselected.
         */
        private int state = -1;
        private boolean selected = false;

        public SelectableItem(View child, int index, int count, ItemStateListener l){
            this.view = child;
            this.listener = l;
            this.index = index;
            this.count = count;
            this.selected = child.isSelected();
            if(selected){
                state = 0;
            }
            // The listener must be non-null, because the constructor notifies it at once so the
            // view shows its initial state.
            notifyListener();
        }

        private void notifyListener(){
            listener.updateState(view, index, selected, state);
        }

        public void deselect(){
            view.setSelected(false);
            selected = false;
            state = -1;
            notifyListener();
        }

        public void advance(int advance){
            if(state == -1){
                state += advance;
                // count must be above zero, or this modulo throws ArithmeticException.
                state = state%count;
                view.setSelected(true);
                selected = true;
            }else{
                state += advance;
                state = state%count;
            }
            notifyListener();
        }

    }

    public static interface SelectListener{
        void onSelected(int index, boolean repeated, int state);
    }

    public static interface ItemStateListener {
        void updateState(View childView, int index, boolean repeated, int state);
    }

}
