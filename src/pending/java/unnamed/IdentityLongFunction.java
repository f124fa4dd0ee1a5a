/*
 * Returns each long value unchanged, and passes the source, destination and render intent to the
 * base class.
 */
package unnamed;

public final class IdentityLongFunction extends ColorSpaceBase {

    @Override
    public final long apply(long value) {
        return value;
    }

    public IdentityLongFunction(ColorSpaceModel source, ColorSpaceModel destination, int renderIntent) {
        super(source, destination, renderIntent);
    }
}
