/*
 * ViewPager that shows gallery images and advances one page every four seconds. setData inflates
 * one image view per model, stores its banner URL in the tag, wires the click callback, passes the
 * views to the adapter and starts the loop. The loop is driven by handler message 0, which
 * LoopHandlerCallback handles. Visibility, attach and detach events start or stop it.
 */
package com.app.core.loopbar;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;
import com.app.core.model.GalleryItemModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class LoopBarView extends ViewPager {
    private LoopBarAdapter mAdapter;

    public LoopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mAdapter = new LoopBarAdapter();
        setAdapter(mAdapter);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            start();
        } else {
            // Clearing isRun and removing any pending message 0 stops the loop, and start can
            // restart it later.
            isRun = false;
            mHandler.removeMessages(0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        isRun = false;
        mHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    List<SimpleDraweeView> pageList = new ArrayList<>();

    public void setData(List<? extends GalleryItemModel> list) {
        // A null list is ignored, and the current pages stay in place.
        if (list == null) return;

        pageList.clear();
        for (int i = 0; i < list.size(); i++) {
            GalleryItemModel dataBean = list.get(i);
            SimpleDraweeView draweeView = (SimpleDraweeView) inflate(getContext(), R.layout.item_gallery_img, null);
            draweeView.setTag(dataBean.getBannerImageUrl());
            draweeView.setOnClickListener(new GalleryClickListener(this, dataBean));
            pageList.add(draweeView);
        }
        mAdapter.setViews(pageList);
        mAdapter.notifyDataSetChanged();

        start();
    }

    ItemClickCallback mCallback;

    public void setOnClickCallback(ItemClickCallback callback) {
        this.mCallback = callback;
    }

    public interface ItemClickCallback {
        void onItemClick(View v, GalleryItemModel model);
    }


    Handler mHandler = new Handler(new LoopHandlerCallback(this));

    /**
     * Starts at -1 so the first tick increments it to 0 and shows the first page.
     */
    int currentPage = -1;
    /**
     * While true, start returns at once, so at most one tick chain is scheduled at a time.
     */
    boolean isRun = false; //是否在运行，是否可以触发循环

    public void setRun(boolean run) {
        if (run)
            start();
        else {
            isRun = run;
            mHandler.removeMessages(0);
        }
    }

    public void start() {
        if (isRun) return;
        isRun = true;
        // The first advance happens four seconds after starting; each later tick reschedules
        // itself.
        mHandler.sendEmptyMessageDelayed(0, 4000);
    }

}
