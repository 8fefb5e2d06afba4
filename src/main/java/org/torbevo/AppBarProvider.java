/*
 * Interface for objects that can supply an AppBarLayout on request.
 */
package org.torbevo;

import com.google.android.material.appbar.AppBarLayout;

public interface AppBarProvider {
    AppBarLayout provideAppBarLayout();
}
