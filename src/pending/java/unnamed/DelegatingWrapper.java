/*
 * VisionDetector that only stores the barcode detector wrapper given at construction.
 */
package unnamed;

public final class DelegatingWrapper implements VisionDetector {
    public final BarcodeDetectorWrapper delegate;

    public DelegatingWrapper(BarcodeDetectorWrapper detector) {
        this.delegate = detector;
    }
}
