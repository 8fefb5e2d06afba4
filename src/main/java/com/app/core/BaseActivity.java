/*
 * Forwards the MasterActivity page hooks and the standard start, stop and activity-result
 * callbacks to every registered LifeCycleObserver. It also adds itself to ActivityStack on create
 * and removes itself on destroy. Observers are kept in a CopyOnWriteArrayList, so each loop walks
 * a snapshot. An observer may add or remove observers while being notified, and that change takes
 * effect from the next event.
 */
package com.app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.core.prompt.DialogManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.torbevo.ActivityStack;
import org.torbevo.MasterActivity;
import org.torbevo.core.AsyncExecutor;

public abstract class BaseActivity extends MasterActivity {

    @Override
    protected void onPageVisibleChanged(boolean isReallyVisible, boolean firstLaunch, Bundle extFromPagePackage) {
        // A true isReallyVisible calls onVisible; false calls onInvisible. firstLaunch and the
        // bundle are not passed on.
        for (LifeCycleObserver observer : lifeCircleObservers) {
            if (isReallyVisible) {
                observer.onVisible();
            } else {
                observer.onInvisible();
            }
        }
    }

    @Override
    protected void onCreate2(View contentView, Bundle savedInstanceState) {
        // Registration happens before observers run, so they already see this activity in the
        // stack.
        ActivityStack.add(this);

        for (LifeCycleObserver observer : lifeCircleObservers) {
            observer.onCreate();
        }
    }

    @Override
    protected void onDestroy2() {
        // Teardown of the stack entry, async work and dialogs keyed to this activity happens
        // before observers get onDestroy.
        ActivityStack.remove(this);
        AsyncExecutor.cancel(this);
        DialogManager.dismissAll(this);

        for (LifeCycleObserver observer : lifeCircleObservers) {
            observer.onDestroy();
        }
    }

    @Override
    protected void onStart() {
        // The super call runs first, so observers see the activity already started; onStop follows
        // the same order.
        super.onStart();

        for (LifeCycleObserver observer : lifeCircleObservers) {
            observer.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        for (LifeCycleObserver observer : lifeCircleObservers) {
            observer.onStop();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("fuck~~~~~~BaseActivity.onActivityResult");
        for (LifeCycleObserver observer : lifeCircleObservers) {
            observer.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns this activity typed as BaseActivity, mirroring BaseFragment.getActivity2.
     */
    public BaseActivity getActivity2() {
        return this;
    }

    /**
     * 观察者们
     */
    public List<LifeCycleObserver> lifeCircleObservers = new CopyOnWriteArrayList<>();

    /**
     * 添加观察者
     */
    public void addLifeCircleObserver(LifeCycleObserver observer) {
        // Duplicates are judged by equals, so adding the same observer twice still notifies it
        // once per event.
        if (!lifeCircleObservers.contains(observer)) {
            lifeCircleObservers.add(observer);
        }
    }

    /**
     * Removing an observer that was never added leaves the list unchanged.
     */
    public void removeLifeCircleObserver(LifeCycleObserver observer) {
        lifeCircleObservers.remove(observer);
    }
}
