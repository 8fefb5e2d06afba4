/*
 * Base activity that reduces the Android lifecycle to a template. Subclasses supply a layout id,
 * then receive onCreate2 with the inflated root, onDestroy2 before teardown, and a visibility
 * callback on each resume and pause. The everVisible flag is what separates the first resume from
 * later ones. Back presses go first to the topmost page-visible MasterFragment, and an optional
 * edge-swipe helper is attached before onCreate2.
 */
package org.torbevo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.torbevo.layout.slideback.SlideBackHelper;

import java.util.List;

/**
 * 所有页面的基类：
 * - onCreate: setContentView(getLayoutId())，然后 onCreate2(布局根View, savedInstanceState)
 * - onDestroy: 先 onDestroy2()，再 super.onDestroy()
 * - onResume/onPause: onPageVisibleChanged(true, 是否第一次可见, null) / onPageVisibleChanged(false, false, null)
 * - 返回键先交给前台的 MasterFragment.onBackPressedSupport()，没人处理才走系统返回
 * - enableSlideBack() 为 true 时，从左边缘右滑即返回（同返回键）
 */
public abstract class MasterActivity extends AppCompatActivity {

    /**
     * Set on the first onResume and never cleared, so firstLaunch is true once per activity
     * instance; a recreated instance reports a first launch again.
     */
    private boolean everVisible = false;

    protected abstract int getLayoutId();

    protected abstract void onCreate2(View contentView, @Nullable Bundle savedInstanceState);

    protected abstract void onDestroy2();

    protected abstract void onPageVisibleChanged(boolean isReallyVisible, boolean firstLaunch, @Nullable Bundle extFromPagePackage);

    /**
     * 是否允许左边缘右滑返回，默认允许
     */
    protected boolean enableSlideBack() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ViewGroup contentParent = (ViewGroup) findViewById(android.R.id.content);
        // The root handed to onCreate2 is the first child of the android.R.id.content container,
        // which is the layout just set above.
        View contentView = contentParent.getChildAt(0);
        if (enableSlideBack()) {
            // Attached before onCreate2 runs, so the swipe is live from the start. The forwarder
            // is built with this activity.
            SlideBackHelper.attach(this, new BackPressForwarder(this));
        }
        onCreate2(contentView, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Computed before everVisible is set: the first resume passes true, and every later resume
        // passes false.
        boolean first = !everVisible;
        everVisible = true;
        onPageVisibleChanged(true, first, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPageVisibleChanged(false, false, null);
    }

    @Override
    protected void onDestroy() {
        // Subclass cleanup runs before the framework teardown, while views and fields are still
        // usable.
        onDestroy2();
        super.onDestroy();
    }

    public FragmentActivity getActivity() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T id(int id) {
        return (T) findViewById(id);
    }

    /**
     * 把fragment放进containerId，作为这个容器的根fragment
     */
    public void loadRootFragment(int containerId, Fragment fragment) {
        // replace drops any fragment already in the container. commit is asynchronous, so the
        // fragment is not attached when this returns. Committing after the activity has saved its
        // state throws IllegalStateException.
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // 后加的fragment在前面，先问它
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Only MasterFragments that are currently page-visible are asked, and the first one
        // returning true stops the loop. Only this activity's own fragment manager is scanned, not
        // child fragments.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof MasterFragment && ((MasterFragment) fragment).isPageVisible()
                    && ((MasterFragment) fragment).onBackPressedSupport()) {
                return;
            }
        }
        // Reached when there are no fragments or none of them consumed the press.
        super.onBackPressed();
    }
}
