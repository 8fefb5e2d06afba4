/*
 * Runnable posted by ClassDetailReloadCallback that scrolls the detail activity to item 0,
 * reaching the activity through the callback's field.
 */
package com.melrimex.en.ui.enclass;

class ClassDetailReloadScrollToTopTask implements Runnable {
    final ClassDetailReloadCallback owner;

    ClassDetailReloadScrollToTopTask(ClassDetailReloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.scrollToItem(0);
    }
}
