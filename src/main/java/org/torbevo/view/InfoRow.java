package org.torbevo.view;

import lombok.Data;

/**
 * One "label: value" row of an info list; valueColor -1 keeps the layout's own text colour.
 */
@Data
public class InfoRow {
    private String label;
    private CharSequence value;
    private int valueColor = -1;
}
