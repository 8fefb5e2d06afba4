/*
 * Callback taking a fetched homework count plus the int isMine.
 */
package com.melrimex.en.ui.homework;

public interface HomeworkCountObserver {
    void onHomeworkCountFetched(int isMine, int count);
}
