package org.torbevo.list.header;

import android.view.View;

/**
 * Gives HeaderDecoration the group of each list position, and the header view and height of a
 * group.
 */
public interface HeaderProvider {

    HeaderInfo getHeaderInfo(int position);

    View getHeaderView(int position);

    int getHeaderHeight(int position);
}
