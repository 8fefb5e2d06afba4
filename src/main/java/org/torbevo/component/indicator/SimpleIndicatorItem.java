/*
 * Subclass of IndicatorItem that adds no members of its own.
 */
package org.torbevo.component.indicator;

public class SimpleIndicatorItem extends IndicatorItem {
    
}
