/*
 * Callback with the 0-based index of the newly selected browser page.
 */
package org.torbevo.image.photo.listener;

public interface OnPageChangeListener {
    void onPageSelected(int position);
}
