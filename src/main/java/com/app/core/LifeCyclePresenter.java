/*
 * Base for presenters that own a root view and follow their host's lifecycle. The constructor
 * registers the presenter as an observer when the host is a BaseActivity, and onDestroy
 * unregisters it; every other callback is a no-op for subclasses to override. Subclasses look up
 * views under the root and can show or hide that whole root.
 */
package com.app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public abstract class LifeCyclePresenter implements LifeCycleObserver {

    private Activity activity;
    private View rootView;

    public LifeCyclePresenter(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;

        // A host that is a plain Activity delivers no lifecycle callbacks, so the presenter then
        // only serves view lookup and visibility.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).addLifeCircleObserver(this);
        }
    }

    public <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onCreate() {
        //noop
    }

    @Override
    public void onStart() {
        //noop
    }

    @Override
    public void onResume() {
        //noop
    }

    @Override
    public void onPause() {
        //noop
    }

    public void setVisible(boolean show) {
        // GONE rather than INVISIBLE, so the hidden root takes no layout space.
        rootView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Subclasses that override onDestroy must call super, or the BaseActivity keeps a
        // reference to this presenter after it is destroyed.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).removeLifeCircleObserver(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //noop
    }

    public Activity getActivity() {
        return activity;
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onVisible() {
        //noop
    }

    @Override
    public void onInvisible() {
        //noop
    }

}
