/*
 * Single-method callback interface invoked through onDone with no arguments or result.
 */
package unnamed;

public interface Completable {
    void onDone();
}
