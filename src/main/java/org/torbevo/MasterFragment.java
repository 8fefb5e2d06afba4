/*
 * Base fragment that merges three visibility sources into one pageVisible flag: resume and pause,
 * setUserVisibleHint from pagers, and show/hide. It calls onPageVisibleChanged only when that flag
 * flips. everVisible makes the firstLaunch argument true on the first real showing only. The
 * inflated root is kept in contentView for the view lookups, and MasterActivity reads
 * isPageVisible to pick which fragment gets the back press.
 */
package org.torbevo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * fragment基类：
 * - onCreateView 加载 getLayoutId()，onViewCreated 里调 onCreate2(布局根View, savedInstanceState)
 * - onDestroyView 里调 onDestroy2()，和 onCreate2 成对
 * - 页面真正可见（resumed、userVisibleHint为true、没有hide）变化时调 onPageVisibleChanged(可见, 是否第一次可见, null)，
 *   ViewPager 翻页（setUserVisibleHint）和 show/hide 都算
 * - onBackPressedSupport(): 返回true表示消费了返回键，MasterActivity.onBackPressed 会先问可见的fragment
 */
public abstract class MasterFragment extends Fragment {

    /**
     * Set in onCreateView. id and findViewById dereference it, so they throw NullPointerException
     * if called before the view exists.
     */
    private View contentView;
    private boolean pageVisible = false;
    private boolean everVisible = false;

    protected abstract int getLayoutId();

    protected abstract void onCreate2(View contentView, @Nullable Bundle savedInstanceState);

    protected abstract void onDestroy2();

    protected abstract void onPageVisibleChanged(boolean isReallyVisible, boolean firstLaunch, @Nullable Bundle extFromPagePackage);

    /**
     * @return true: 返回键已经处理了
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment container adds the returned view itself.
        contentView = inflater.inflate(getLayoutId(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onCreate2(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        onDestroy2();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the hint and the hidden state are checked, so a pager page that is resumed but off
        // screen stays invisible.
        setPageVisible(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        setPageVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before resume is only stored by super; onResume applies it later.
        if (isResumed()) {
            setPageVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show/hide while paused changes nothing here; the next onResume reads isHidden.
        if (isResumed()) {
            setPageVisible(!hidden && getUserVisibleHint());
        }
    }

    private void setPageVisible(boolean visible) {
        // Skips repeats. For example, onResume after a hint change has already made the page
        // visible raises no second callback.
        if (visible == pageVisible) {
            return;
        }
        pageVisible = visible;
        // Worked trace: the first show gives (true, true), a hide gives (false, false), and
        // showing again gives (true, false).
        boolean first = visible && !everVisible;
        if (visible) {
            everVisible = true;
        }
        onPageVisibleChanged(visible, first, null);
    }

    public boolean isPageVisible() {
        return pageVisible;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T id(int id) {
        return (T) contentView.findViewById(id);
    }

    /**
     * Same lookup as id, with the same contentView precondition.
     */
    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }
}
