/*
 * Sets an adapter on a ViewPager, either one page per Fragment through FragmentListAdapter or one
 * page per View through ViewListAdapter, and adds an optional page-change listener. Only the view
 * form can change its pages later: create keeps the pager and its ViewListAdapter together, so
 * showPages can swap the page list and jump to a page.
 */
package com.app.core.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a ViewPager with fragments or with plain views.
 */
public class PagerHelper {

    private final ViewPager pager;
    private final ViewListAdapter adapter;

    private PagerHelper(ViewPager pager, ViewListAdapter adapter) {
        this.pager = pager;
        this.adapter = adapter;
    }

    /**
     * One page per fragment; the listener (may be null) is added to the pager. Returns the pager.
     */
    public static ViewPager setupFragmentPager(Activity activity, FragmentManager fm, ViewPager pager, List<? extends Fragment> fragments, ViewPager.OnPageChangeListener listener) {
        // The adapter keeps the given fragment list itself, not a copy.
        pager.setAdapter(new FragmentListAdapter(fm, fragments));
        if (listener != null) {
            pager.addOnPageChangeListener(listener);
        }
        return pager;
    }

    /**
     * One page per view; the listener (may be null) is added to the pager. Returns the pager.
     */
    public static ViewPager setupViewPager(Activity activity, ViewPager pager, List<? extends View> views, ViewPager.OnPageChangeListener listener) {
        // The helper that create returns is dropped, so pages set up this way cannot be replaced
        // through showPages.
        create(activity, pager, views, listener);
        return pager;
    }

    /**
     * Like setupViewPager, keeping the helper so the pages can be replaced later with showPages.
     */
    public static PagerHelper create(Activity activity, ViewPager pager, List<? extends View> views, ViewPager.OnPageChangeListener listener) {
        ViewListAdapter adapter = new ViewListAdapter(views);
        pager.setAdapter(adapter);
        if (listener != null) {
            pager.addOnPageChangeListener(listener);
        }
        return new PagerHelper(pager, adapter);
    }

    /**
     * Shows these views as the pages and goes to page current.
     */
    public void showPages(List<? extends View> views, int current) {
        adapter.setViews(views);
        // false jumps straight to the page with no scroll animation.
        pager.setCurrentItem(current, false);
    }

    static class FragmentListAdapter extends FragmentPagerAdapter {
        final List<? extends Fragment> fragments;

        FragmentListAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
            // With this behavior only the fragment on the current page is resumed; the others stay
            // at most started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null fragment list gives zero pages.
            return fragments == null ? 0 : fragments.size();
        }
    }

    static class ViewListAdapter extends PagerAdapter {
        /**
         * A private copy of the caller's list, so later changes to that list do not change the
         * pages until setViews is called again.
         */
        final List<View> views = new ArrayList<>();

        ViewListAdapter(List<? extends View> views) {
            setViews(views);
        }

        void setViews(List<? extends View> views) {
            this.views.clear();
            if (views != null) {
                this.views.addAll(views);
            }
            // Makes the pager re-read getCount and call getItemPosition for every page it holds.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page's view as its key, so a page matches only its own
            // view.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View v = views.get(position);
            // A view handed in may still sit in another ViewGroup, and addView throws
            // IllegalStateException for a child that already has a parent, so it is detached
            // first.
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * POSITION_NONE for every page makes the pager destroy and recreate each live page after
         * notifyDataSetChanged, even pages whose view did not change.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            // Lets showPages replace pages that are already on screen.
            return POSITION_NONE;
        }
    }
}
