/*
 * Converts dp to pixels, rounding half up, with a settable shared density.
 */
package org.torbevo;

public class DensityUtils {

    public static float density = 0;

    public static int dpToPx(float dt){
        return (int) (dt * density + 0.5f);
    }

}
