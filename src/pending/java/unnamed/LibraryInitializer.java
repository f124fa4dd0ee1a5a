/*
 * Loading this class runs LibraryBootstrap.ensureInitialized through its static initializer.
 */
package unnamed;

public final class LibraryInitializer implements InitializationMarker {
    static {
        LibraryBootstrap.ensureInitialized();
    }
}
