/*
 * Marker interface with no methods, parameterized by an IndicatorItem subtype.
 */
package org.torbevo.component.indicator;

public interface ItemSource<T extends IndicatorItem> {
}
