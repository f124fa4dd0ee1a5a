/*
 * Converts between pixels, dp and sp. Density and fontScale are read from a DensitySource on every
 * call. The plain px/dp math is done here, and the other conversions go to shared helpers with
 * this object as the density provider.
 */
package unnamed;

public final class DensityDelegate implements ScreenDensity {
    public final DensitySource source;

    public DensityDelegate(DensitySource source) {
        this.source = source;
    }

    @Override
    public final float getDensity() {
        return this.source.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.source.getFontScale();
    }

    @Override
    public final float pxToDp(float f) {
        // Divides by the live density, so 30 px at density 2.0 gives 15 dp. A zero density yields
        // Infinity or NaN in float math, not an exception.
        return f / getDensity();
    }

    @Override
    public final float pxToDp(int i) {
        return i / getDensity();
    }

    @Override
    public final float spToPx(long j) {
        return DensityConversions.spToPx(j, this);
    }

    @Override
    public final long toDpSize(long j) {
        return DensityConversions.toDpSize(j, this);
    }

    @Override
    public final long toSizePx(long j) {
        return DensityConversions.toSizePx(j, this);
    }

    @Override
    public final float spToDp(long j) {
        return FontScaleConversions.spToDp(j, this);
    }

    @Override
    public final float toPx(float f) {
        return getDensity() * f;
    }

    @Override
    public final long pxToSp(float f) {
        // The px value is divided by density to get dp before the sp conversion.
        return FontScaleConversions.dpToSp(this, pxToDp(f));
    }

    @Override
    public final int roundToPx(float f) {
        return DensityConversions.roundToPx(this, f);
    }
}
