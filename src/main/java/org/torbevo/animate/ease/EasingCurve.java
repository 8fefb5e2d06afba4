/*
 * Declares a single operation that maps an input value to an eased output value.
 */
package org.torbevo.animate.ease;

public interface EasingCurve {
  float getValue(float input);
}
