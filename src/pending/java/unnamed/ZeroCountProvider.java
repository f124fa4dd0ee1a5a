/*
 * Shared CountProvider instance whose count is always 0.
 */
package unnamed;

public final class ZeroCountProvider extends CountProvider {

    public static final ZeroCountProvider INSTANCE = new ZeroCountProvider();

    @Override
    public final int count() {
        return 0;
    }
}
