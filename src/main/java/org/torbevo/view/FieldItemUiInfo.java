package org.torbevo.view;

/**
 * A title/value field for display; valueTextColor -1 means the default colour.
 */
public class FieldItemUiInfo {
    public String title;
    public String value;
    public int valueTextColor = -1;
}
