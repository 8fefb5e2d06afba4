package org.torbevo.list.header;

/**
 * The group of one list position: rows with the same key share one header, shown above the first
 * of them.
 */
public class HeaderInfo {
    private final int groupPosition;
    private final String key;
    private int spanSize = 1;
    private int column = 0;

    public HeaderInfo(int groupPosition, String key) {
        this.groupPosition = groupPosition;
        this.key = key;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public String getKey() {
        return key;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setColumn(int column) {
        this.column = column;
    }
}
