/*
 * Runnable posted by ClassDetailLoadCallback that scrolls the detail activity back to item 0.
 */
package com.melrimex.en.ui.enclass;

class ClassDetailScrollToTopTask implements Runnable {
    final ClassDetailLoadCallback owner;

    ClassDetailScrollToTopTask(ClassDetailLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.scrollToItem(0);
    }
}
