/*
 * Callback that StatusDialog runs at the end of its dismiss.
 */
package com.melrimex.en.ui.photo;

public interface DismissListener {
    void onDismiss();
}
