/*
 * Raises the input to the exponent after clamping negatives to 0; for example, exponent 2.2 maps
 * 0.5 to about 0.218.
 */
package app.callbacks;

public final class PowerCurve implements CurveFunction {
    public final double exponent;

    public PowerCurve(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double transform(double colorSpaceValue) {
        return Math.pow(colorSpaceValue < 0.0d ? 0.0d : colorSpaceValue, this.exponent);
    }
}
