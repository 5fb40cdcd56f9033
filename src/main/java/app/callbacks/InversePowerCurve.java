/*
 * Raises the input to 1/exponent after clamping negatives to 0, which undoes PowerCurve with the
 * same exponent on non-negative values.
 */
package app.callbacks;

public final class InversePowerCurve
        implements CurveFunction {
    public final double exponent;

    public InversePowerCurve(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double transform(double colorSpaceValue) {
        return Math.pow(colorSpaceValue < 0.0d ? 0.0d : colorSpaceValue, 1.0d / this.exponent);
    }
}
