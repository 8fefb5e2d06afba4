/*
 * Collects easing curves that map a normalized time, normally 0 to 1, to a progress value. Each
 * curve extends one base class that is at once an EasingCurve, an Android Interpolator and a Float
 * TypeEvaluator. Subclasses only override getValue: getInterpolation forwards to it, and evaluate
 * uses it to blend between two floats, so one instance can drive an animator either way. The
 * classes that delegate to platform interpolators build them in init(), which the base constructor
 * calls; the rest compute the curve inline. The stored duration is read only by the elastic
 * curves.
 */
package org.torbevo.animate.ease;

import android.animation.TypeEvaluator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public abstract class EasingFunction implements EasingCurve, Interpolator, TypeEvaluator<Float> {
    /**
     * Derived from PI below. PI is a compile-time constant, so its value is already there when
     * these statics initialise, even though it is declared later.
     */
    public static float DOUBLE_PI = (float) (EasingFunction.PI * 2);
    public static float HALF_PI = (float) (EasingFunction.PI / 2);

    public static final float PI = 3.1415927F;
    /**
     * The elastic curves divide this by 1000, so the default of 1000 becomes 1 there.
     */
    private float duration = 1000;

    public EasingFunction() {
        // init() runs here, before subclass field initializers. A subclass interpolator field must
        // therefore have no initializer, or the value set in init() would be overwritten right
        // after this constructor returns.
        init();
    }

    /**
     * Hook for subclasses to prepare state before first use; the inline curves leave it empty.
     */
    public void init() {}

    /**
     * Returns this so the call can be chained, as in new ELASTIC_OUT().setDuration(500).
     */
    public EasingFunction setDuration(float dur){
        this.duration = dur;
        return this;
    }

    /**
     * Lets the same object serve as an Android Interpolator with no extra adapter.
     */
    @Override public float getInterpolation(final float time) {
        return getValue(time);
    }

    @Override public Float evaluate(final float fraction, final Float startValue,
                                    final Float endValue) {
        // Blends the two ends linearly by the eased fraction. With QUAD_IN, start 10, end 20 and
        // fraction 0.5, getValue gives 0.25 and the result is 12.5. A null end fails on unboxing
        // with NullPointerException.
        return startValue + getValue(fraction) * (endValue - startValue);
    }

    public float getDuration(){
        return this.duration;
    }

    /**
     * Lets a lambda or any other EasingCurve be used wherever an Interpolator or TypeEvaluator is
     * needed.
     */
    public static EasingFunction with(EasingCurve easingCurve) {
        return new EasingCurveWrapper(easingCurve);
    }

    /**
     * Hands every call to the platform LinearInterpolator, so the output equals the input.
     */
    public static class Linear extends EasingFunction {
        LinearInterpolator interpolator;
        @Override
        public float getValue(float normalizedTime) {
            return interpolator.getInterpolation(normalizedTime);
        }

        @Override
        public void init() {
            interpolator = new LinearInterpolator();
        }
    }


    /**
     * Like Linear, this and the following platform-backed classes forward to an interpolator built
     * with default settings in init().
     */
    public static class Accelerate extends EasingFunction{
        AccelerateInterpolator interpolator;
        @Override
        public float getValue(float normalizedTime) {
            return interpolator.getInterpolation(normalizedTime);
        }

        @Override
        public void init() {
            interpolator = new AccelerateInterpolator();
        }

    }

    public static class Decelerate extends EasingFunction{
        DecelerateInterpolator interpolator;
        @Override
        public float getValue(float normalizedTime) {
            return interpolator.getInterpolation(normalizedTime);
        }

        @Override
        public void init() {
            interpolator = new DecelerateInterpolator();
        }

    }

    public static class AccelerateDecelerate extends EasingFunction{
        AccelerateDecelerateInterpolator interpolator;
        @Override
        public float getValue(float normalizedTime) {
            return interpolator.getInterpolation(normalizedTime);
        }

        @Override
        public void init() {
            interpolator = new AccelerateDecelerateInterpolator();
        }

    }

    public static class Anticipate extends EasingFunction{
        AnticipateInterpolator interpolator;
        @Override
        public float getValue(float normalizedTime) {
            return interpolator.getInterpolation(normalizedTime);
        }

        @Override
        public void init() {
            interpolator = new AnticipateInterpolator();
        }

    }

    public static class Overshoot extends EasingFunction{
        OvershootInterpolator interpolator;
        @Override
        public float getValue(float normalizedTime) {
            return interpolator.getInterpolation(normalizedTime);
        }

        @Override
        public void init() {
            interpolator = new OvershootInterpolator();
        }

    }


    public static class AnticipateOvershoot extends EasingFunction{
        AnticipateOvershootInterpolator interpolator;
        @Override
        public float getValue(float normalizedTime) {
            return interpolator.getInterpolation(normalizedTime);
        }

        @Override
        public void init() {
            interpolator = new AnticipateOvershootInterpolator();
        }

    }

    public static class Bounce extends EasingFunction{
        BounceInterpolator interpolator;
        @Override
        public float getValue(float normalizedTime) {
            return interpolator.getInterpolation(normalizedTime);
        }

        @Override
        public void init() {
            interpolator = new BounceInterpolator();
        }

    }

    public static class Cycle extends EasingFunction{
        CycleInterpolator interpolator;
        @Override
        public float getValue(float normalizedTime) {
            return interpolator.getInterpolation(normalizedTime);
        }

        @Override
        public void init() {
            // Three sine cycles over the input range, so the output starts and ends at 0 rather
            // than at 1.
            interpolator = new CycleInterpolator(3f);
        }

    }

    public static class BACK_IN extends EasingFunction {

        @Override
        public float getValue(float normalizedTime) {
            final float param = 1.70158F;
            // Computes t²((s+1)t − s), which dips below zero before rising. For example, t=0.5
            // gives 0.25 × (1.35079 − 1.70158) ≈ −0.0877, and t=1 gives exactly 1.
            return normalizedTime * normalizedTime * ((param + 1) * normalizedTime - param);
        }

    }

    public static class BACK_OUT extends EasingFunction {

        @Override
        public float getValue(float normalizedTime) {
            final float param = 1.70158f;
            // Shifting to t−1 mirrors BACK_IN. At t=0, t' is −1 and the result is 1 + (−2.70158 +
            // 1.70158) = 0; at t=1 the result is 1.
            float t = normalizedTime - 1.0f;
            return 1f + (t) * t * ((param + 1) * t + param);
        }

    }

    public static class BACK_INOUT extends EasingFunction {

        @Override
        public float getValue(float normalizedTime) {
            // Equals 1.70158 × 1.525.
            final float param = 2.5949094F;
            // Doubles the input so each half runs its own back curve, halved in height. The second
            // half subtracts 2 and adds 2 back, so t=1 becomes 0 there and the result ends at 0.5
            // × 2 = 1.
            if ((normalizedTime *= 2f) < 1.0f)
                return 0.5f * (normalizedTime * normalizedTime * ((param + 1f) * normalizedTime - param));
            return 0.5f * ((normalizedTime -= 2f) * normalizedTime * ((param + 1f) * normalizedTime + param) + 2f);
        }

    }

    public static class BOUNCE_IN extends EasingFunction {

        @Override
        public float getValue(float normalizedTime) {
            float t = 1.0f;
            // Runs the bounce-out curve on 1−t and then flips the result, so the bounces come at
            // the start instead of the end.
            t -= normalizedTime;
            if (t < (1 / 2.75))
                t = 7.5625f * t * t;
            else if (t < (2 / 2.75))
                t = 7.5625f * (t -= (1.5f / 2.75f)) * t + 0.75f;
            else if (t < (2.5 / 2.75))
                t = 7.5625f * (t -= (2.25f / 2.75f)) * t + 0.9375f;
            else
                t = 7.5625f * (t -= (2.625f / 2.75f)) * t + 0.984375f;
            return 1.0f - t;
        }

    }

    public static class BOUNCE_OUT extends EasingFunction {

        @Override
        public float getValue(float t) {
            // Uses four parabolic arcs split at 1/2.75, 2/2.75 and 2.5/2.75. Since 7.5625 is
            // 2.75², the first arc rises from 0 to exactly 1 at t=1/2.75. Each later arc starts
            // and ends at 1, with low points of 0.75, 0.9375 and then 0.984375. At t=1 the last
            // arc gives 7.5625 × (0.125/2.75)² + 0.984375 = 1.
            if (t < (1 / 2.75))
                return 7.5625f * t * t;
            else if (t < (2 / 2.75))
                return 7.5625f * (t -= (1.5f / 2.75f)) * t + 0.75f;
            else if (t < (2.5 / 2.75))
                return 7.5625f * (t -= (2.25f / 2.75f)) * t + 0.9375f;
            else
                return 7.5625f * (t -= (2.625f / 2.75f)) * t + 0.984375f;
        }

    }

    public static class BOUNCE_INOUT extends EasingFunction {

        @Override
        public float getValue(float t) {
            float s = 1.0f;

            // First half: runs bounce-out on 1−2t, then flips and halves it, so the value climbs
            // from 0 to 0.5 with its bounces near the start.
            if (t < 0.5f) {
                s = 1.0f - (t * 2.0f);// inverse

                if (s < (1 / 2.75)) {
                    s = 7.5625f * s * s;
                } else if (s < (2 / 2.75)) {
                    s = 7.5625f * (s -= (1.5f / 2.75f)) * s + 0.75f;
                } else if (s < (2.5 / 2.75)) {
                    s = 7.5625f * (s -= (2.25f / 2.75f)) * s + 0.9375f;
                } else {
                    s = 7.5625f * (s -= (2.625f / 2.75f)) * s + 0.984375f;
                }

                return (1.0f - s) * 0.5f;

            } else {
                // Second half: runs bounce-out on 2t−1, halves it and lifts it by 0.5. At t=0.5, s
                // is 0 and the result is exactly 0.5, meeting the end of the first half.
                s = ((t * 2.0f) - 1.0f);//rescale
                if (s < (1 / 2.75)) {
                    s = 7.5625f * s * s;
                } else if (s < (2 / 2.75)) {
                    s = 7.5625f * (s -= (1.5f / 2.75f)) * s + 0.75f;
                } else if (s < (2.5 / 2.75)) {
                    s = 7.5625f * (s -= (2.25f / 2.75f)) * s + 0.9375f;
                } else {
                    s = 7.5625f * (s -= (2.625f / 2.75f)) * s + 0.984375f;
                }

                return (s * 0.5f) + 0.5f;

            }

        }

    }

    public static class CIRCULAR_IN extends EasingFunction {

        @Override
        public float getValue(float k) {
            // Computes 1 − √(1 − k²), a quarter circle from 0 to 1. Any input with |k| > 1 makes
            // the root NaN.
            return (float) (-1 * (Math.sqrt(1 - k * k) - 1));
        }

    }

    public static class CIRCULAR_OUT extends EasingFunction {

        @Override
        public float getValue(float k) {
            // --k runs before the multiply, so both factors are k−1 and the result is √(1 −
            // (k−1)²). Thus k=0 gives 0 and k=1 gives 1.
            return (float) Math.sqrt(1 - (--k) * k);
        }

    }

    public static class CIRCULAR_INOUT extends EasingFunction {

        @Override
        public float getValue(float k) {
            double b = 0.5f;
            // Doubles k in place. At an input of 0.5, k becomes 1 and fails the test, so the
            // second branch gives 0.5 × (√(1 − 1) + 1) = 0.5, matching where the first half ends.
            if ((k /= 0.5) < 1)
                return (float) (-0.5 * (Math.sqrt(1 - k * k) - 1));
            return (float) (b * (Math.sqrt(1 - (k -= 2) * k) + 1));
        }

    }

    public static class ELASTIC_IN extends EasingFunction {

        @Override
        public float getValue(float normalizedTime) {
            final float duration = getDuration() / 1000f;

            // The endpoints are returned early because at t=0 the formula would leave a small
            // nonzero 2^−10 term.
            if (normalizedTime == 0)
                return 0;
            if (normalizedTime == 1)
                return 1;
            // The period p, the phase s and the time term all scale with duration, so duration
            // cancels: the sine argument is always (t − 0.075) × 2π/0.3. A duration of 0 instead
            // makes the argument 0/0, which is NaN.
            float p = 0.3f * duration;
            float s = p / 4;

            // Shifts t into −1..0, so the envelope 2^(10t) grows toward 1 at the end. For example,
            // t=0.5 becomes −0.5, the sine argument reduces to π/6, and the result is −(0.03125 ×
            // 0.5) = −0.015625.
            --normalizedTime;

            return (float) (0 - (1.0f * Math.pow(2, 10 * normalizedTime) * Math.sin(
                    (normalizedTime * duration - s) * DOUBLE_PI / p)));

        }

    }

    public static class ELASTIC_OUT extends EasingFunction {

        @Override
        public float getValue(float normalizedTime) {
            final float duration = getDuration() / 1000f;

            if (normalizedTime == 0)
                return 0;
            if (normalizedTime == 1)
                return 1;
            float p = 0.3f * duration;
            float s = p / 4;
            // Uses a decaying envelope 2^(−10t) around 1. At t=0.5 the sine argument reduces to
            // 5π/6, giving 0.03125 × 0.5 + 1 = 1.015625.
            return (float) ((1.0f * Math.pow(2, -10 * normalizedTime) * Math
                                                                                   .sin((normalizedTime * duration - s) * DOUBLE_PI
                                                                                                / p)) + 1 + 0.0f);

        }

    }

    public static class ELASTIC_INOUT extends EasingFunction {

        @Override
        public float getValue(float normalizedTime) {
            final float duration = getDuration() / 1000f;

            if (normalizedTime == 0)
                return 0;
            // Doubles the input in place, so this test checks an original t of 1. In each branch,
            // --normalizedTime runs inside pow before the sine reads the same variable, so both
            // see the shifted value.
            if ((normalizedTime /= 0.5) == 2)
                return 1;
            // Uses a wider period than the in and out curves, 0.45 instead of 0.3 of the duration;
            // the duration again cancels against the time term.
            float p = 0.45000002f * duration;
            float s = p / 4;
            if (normalizedTime < 1)
                return (float) (-0.5 * (1.0f * Math.pow(2, 10 * (--normalizedTime)) * Math
                                                                                           .sin((normalizedTime * duration - s) * DOUBLE_PI
                                                                                                        / p)) + 0.0);
            return (float) (1.0f * Math.pow(2, -10 * (--normalizedTime)) * Math.sin(
                    (normalizedTime * duration - s) * DOUBLE_PI / p) * 0.5 + 1 + 0.0f);

        }

    }

    public static class EXPO_IN extends EasingFunction {

        @Override
        public float getValue(float normalizedTime) {
            // An input of 0 is special-cased because 2^(10(t−1)) is 2^−10 there, not zero.
            return (float) (normalizedTime == 0 ? 0 : Math
                    .pow(2, 10 * (normalizedTime - 1)) - .001f);
        }

    }

    public static class EXPO_OUT extends EasingFunction {

        @Override
        public float getValue(float normalizedTime) {
            // An input of 1 is special-cased because 1 − 2^(−10t) would stop just short of 1.
            return (float) (normalizedTime == 1 ? 1 : -Math
                    .pow(2, -10 * normalizedTime) + 1);
        }

    }

    public static class EXPO_INOUT extends EasingFunction {

        @Override
        public float getValue(float t) {
            if (t == 0)
                return 0;
            if (t == 1)
                return 1;
            // After doubling, an input of 0.5 becomes 1 and takes the second branch. There, --t
            // gives 0 and 0.5 × (−1 + 2) = 0.5.
            if ((t /= 0.5f) < 1)
                return (float) (0.5 * Math.pow(2, 10 * (t - 1)));
            return (float) (0.5 * (-Math.pow(2, -10 * --t) + 2));

        }

    }

    public static class QUAD_IN extends EasingFunction {

        @Override
        public float getValue(float normalizedTime) {
            return normalizedTime * normalizedTime;
        }

    }

    public static class QUAD_OUT extends EasingFunction {

        @Override
        public float getValue(float t) {
            // Expands to 2t − t², so t=0.5 gives 0.75.
            return -t * (t - 2);
        }

    }

    public static class QUAD_INOUT extends EasingFunction {

        @Override
        public float getValue(float t) {
            if ((t /= 0.5f) < 1)
                return 0.5f * t * t;
            // Second half: t=0.75 doubles to 1.5, --t gives 0.5, and −0.5 × (0.5 × −1.5 − 1) =
            // 0.875.
            return -0.5f * ((--t) * (t - 2) - 1);

        }

    }

    public static class CUBIC_IN extends EasingFunction {

        @Override
        public float getValue(float normalizedTime) {
            return normalizedTime * normalizedTime * normalizedTime;
        }

    }

    public static class CUBIC_OUT extends EasingFunction {

        @Override
        public float getValue(float t) {
            // Computes (t−1)³ + 1; the decrement shifts the cubic so t=0 gives 0 and t=1 gives 1.
            t--;
            return t * t * t + 1;
        }

    }

    public static class CUBIC_INOUT extends EasingFunction {

        @Override
        public float getValue(float t) {
            if ((t /= 0.5f) < 1) {
                return 0.5f * t * t * t;
            }
            // Second half: shifts t into −1..0, so (t³ + 2)/2 runs from 0.5 up to 1.
            t -= 2;
            return 0.5f * (t * t * t + 2);
        }

    }

    public static class QUART_IN extends EasingFunction {

        @Override
        public float getValue(float normalizedTime) {
            return normalizedTime * normalizedTime * normalizedTime * normalizedTime;
        }

    }

    public static class QUART_OUT extends EasingFunction {

        @Override
        public float getValue(float t) {
            // Computes 1 − (t−1)⁴; the subtraction is done in place before the products read t.
            return 1 - ((t -= 1) * t * t * t);
        }

    }

    public static class QUART_INOUT extends EasingFunction {

        @Override
        public float getValue(float t) {
            if ((t /= 0.5f) < 1)
                return 0.5f * t * t * t * t;
            // Second half: t − 2 lies in −1..0, so the fourth power falls from 1 to 0 and the
            // result rises from 0.5 to 1.
            return -0.5f * ((t -= 2) * t * t * t - 2);

        }

    }

    public static class QUINT_IN extends EasingFunction {

        @Override
        public float getValue(float t) {
            return t * t * t * t * t;
        }

    }

    public static class QUINT_OUT extends EasingFunction {

        @Override
        public float getValue(float t) {
            t--;
            return t * t * t * t * t + 1;
        }

    }

    public static class QUINT_INOUT extends EasingFunction {

        @Override
        public float getValue(float t) {
            if ((t /= 0.5f) < 1)
                return 0.5f * t * t * t * t * t;
            // The odd power keeps the sign of t − 2, so adding 2 and halving maps it onto 0.5..1,
            // just as in CUBIC_INOUT.
            return 0.5f * ((t -= 2) * t * t * t * t + 2);

        }

    }

    public static class SINE_IN extends EasingFunction {

        @Override public float getValue(final float input) {
            // Computes 1 − cos(tπ/2), which starts flat and reaches 1 at t=1.
            return (float) (-1.0 * Math.cos(input * HALF_PI) + 1.0);
        }

    }

    public static class SINE_OUT extends EasingFunction {

        @Override
        public float getValue(float t) {
            return (float) Math.sin(t * HALF_PI);
        }

    }

    public static class SINE_INOUT extends EasingFunction {

        @Override
        public float getValue(float t) {
            // Computes (1 − cos(πt))/2, which gives 0 at t=0, 0.5 at t=0.5 and 1 at t=1.
            return (float) (-0.5 * (Math.cos(PI * t) - 1));
        }

    }


    public static class BREATH extends EasingFunction {

        @Override public float getValue(float value) {
            double y;
            // Rise over the first third: 3πt − π/2 sweeps from −π/2 to π/2, so the lifted sine
            // goes from 0 to 1.
            if (value < 0.333) {
                y = 0.5 * Math.sin(3 * value * Math.PI - Math.PI / 2) + 0.5;
            } else {
                // Fall over the rest: the argument moves from π/2 at t=1/3 to −π/2 at t=1, taking
                // the base from 1 to 0. Squaring keeps both ends but lowers the values between
                // them; at t=2/3 the base is 0.5 and the result is 0.25.
                y = Math.pow(0.5 * Math.sin(-3 * Math.PI * value * 0.5 + Math.PI) + 0.5, 2);
            }
            return (float) y;
        }
    }
}
