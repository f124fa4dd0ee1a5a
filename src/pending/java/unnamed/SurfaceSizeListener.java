/*
 * A callback carrying a fixed width and height, which it reports to a listener. Variant 0 casts
 * the argument to SurfaceSizeObserver; any other variant casts it to SurfaceSizeCallback, so an
 * argument of the wrong type fails the cast.
 */
package unnamed;

public final class SurfaceSizeListener implements SurfaceCallbackAction, ObserverCallback {

    public final int variant;

    public final int width;

    public final int height;

    public SurfaceSizeListener(int width, int height, int variant) {
        this.variant = variant;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((SurfaceSizeObserver) obj).onSurfaceSizeChanged(this.width, this.height);
                return;
            default:
                ((SurfaceSizeCallback) obj).onSurfaceSizeChanged(this.width, this.height);
                return;
        }
    }
}
