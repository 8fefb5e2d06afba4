/*
 * Dialog sliding up from the bottom with two option rows and a cancel row. onCreate2 gives each
 * row its own click listener built on this dialog. A touch outside the dialog and the back key are
 * both set to cancel it.
 */
package com.melrimex.en.ui.photo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.melrimex.teacher.R;

/**
 * 图片的操作列表：两个选项和取消，从底部弹出；点选项时把它的位置（0、1）交给 onItemClickListener
 */
public class ListFragmentDialog extends BaseFragmentDialog {

    /**
     * Receives the picked row's position; null when built with the no-argument constructor.
     */
    ItemClickListener onItemClickListener;

    /**
     * Leaves onItemClickListener null.
     */
    public ListFragmentDialog() {
    }

    public ListFragmentDialog(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_list_fragment;
    }

    @Override
    protected int getAnimations() {
        return R.style.BottomToTopAnim;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void onCreate2(View rootView, Bundle savedInstanceState) {
        setCanceledOnTouchOutside(true);
        setCancelOnKeyBackDown(true);
        // Each row gets a listener holding this dialog, which reaches onItemClickListener through
        // it.
        id(R.id.tv_item1).setOnClickListener(new FirstItemClickListener(this));
        id(R.id.tv_item2).setOnClickListener(new SecondItemClickListener(this));
        id(R.id.tv_cancel).setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Callback for a picked row; position is the row's index.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
