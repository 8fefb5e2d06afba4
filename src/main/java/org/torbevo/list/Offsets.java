/*
 * A mutable holder for four pixel insets that start at zero.
 */
package org.torbevo.list;

public class Offsets {
    public int top;
    public int bottom;
    public int left;
    public int right;

    public static Offsets create(){
        return new Offsets();
    }
}
