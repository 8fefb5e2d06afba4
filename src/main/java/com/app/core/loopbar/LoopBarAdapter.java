/*
 * Pager adapter over a list of prepared image views, one page per view. Each view carries its
 * image URL in its tag, and the image is loaded each time the page is instantiated.
 */
package com.app.core.loopbar;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.image.ImageLoader;

public class LoopBarAdapter extends PagerAdapter {
    private List<SimpleDraweeView> views = new ArrayList<>();

    public LoopBarAdapter() {
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Works as an identity check because instantiateItem returns the page view itself as the
        // key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view instance is reused for its position, so it is detached from any earlier
        // parent first; adding a view that still has a parent throws.
        if (views.get(position).getParent() != null) {
            container.removeView(views.get(position));
        }
        container.addView(views.get(position), 0);
        String url = (String) views.get(position).getTag();
        ImageLoader.load(views.get(position), url);
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    public void setViews(List<SimpleDraweeView> list) {
        // The caller must call notifyDataSetChanged afterwards, as LoopBarView.setData does.
        views.clear();
        views.addAll(list);
    }
}
