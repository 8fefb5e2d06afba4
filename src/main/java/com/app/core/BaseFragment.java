/*
 * Gives subclasses empty defaults for the three MasterFragment hooks, so they override only what
 * they need.
 */
package com.app.core;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import org.torbevo.MasterFragment;

public abstract class BaseFragment extends MasterFragment {
    @Override
    protected void onPageVisibleChanged(boolean isReallyVisible, boolean firstLaunch, @Nullable Bundle extFromPagePackage) {

    }

    @Override
    protected void onCreate2(View contentView, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy2() {

    }

    public BaseActivity getActivity2(){
        // Throws ClassCastException if the host is not a BaseActivity; returns null while
        // detached.
        return (BaseActivity)getActivity();
    }
}
