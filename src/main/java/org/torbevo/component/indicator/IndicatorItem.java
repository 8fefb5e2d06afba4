/*
 * Plain mutable holder for a start value, an end value and a label.
 */
package org.torbevo.component.indicator;

// base class

public class IndicatorItem {

    public int start;

    public int end;

    public String label;

}
