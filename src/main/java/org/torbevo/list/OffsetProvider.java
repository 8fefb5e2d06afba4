/*
 * Computes pixel insets for one adapter position from its place in table.
 */
package org.torbevo.list;

public interface OffsetProvider {

    Offsets getOffsets(SpanTable table, int position);
}
