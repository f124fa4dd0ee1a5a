/*
 * Interface for any source that supplies one int through getNumber.
 */
package unnamed;

public interface NumberProvider {
    int getNumber();
}
