/*
 * Adapts any EasingCurve into an EasingFunction by forwarding getValue, unchanged, to the held
 * delegate.
 */
package org.torbevo.animate.ease;

final class EasingCurveWrapper extends EasingFunction {
    final EasingCurve delegate;

    EasingCurveWrapper(EasingCurve delegate) {
        this.delegate = delegate;
    }

    @Override public float getValue(float input) {
        return delegate.getValue(input);
    }
}
