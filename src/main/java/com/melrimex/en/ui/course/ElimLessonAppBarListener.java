/*
 * AppBarStateChangeListener subclass bound to the one ElimLessonTableFrag it keeps in frag; the
 * library reports each app bar state change through onStateChanged.
 */
package com.melrimex.en.ui.course;

import com.google.android.material.appbar.AppBarLayout;

import org.torbevo.AppBarStateChangeListener;

class ElimLessonAppBarListener extends AppBarStateChangeListener {
    final ElimLessonTableFrag frag;

    ElimLessonAppBarListener(ElimLessonTableFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
        if (state != State.EXPANDED) {//收起
            if (state == State.COLLAPSED) {//到底了

            }
        }
    }
}
