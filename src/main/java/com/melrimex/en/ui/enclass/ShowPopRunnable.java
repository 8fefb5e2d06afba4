/*
 * Delayed task that TcMyClassListSearchActivity2 posts on entry so that the search popup opens
 * without the user tapping the box.
 */
package com.melrimex.en.ui.enclass;

//初次进来的时候用
    class ShowPopRunnable implements Runnable {
        final TcMyClassListSearchActivity2 activity;

        ShowPopRunnable(TcMyClassListSearchActivity2 activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.showPop();
        }
    };
