/*
 * Abstract base class declaring nothing but an empty public no-argument constructor.
 */
package unnamed;

public abstract class AbstractPlaceholder {
    public AbstractPlaceholder() {
    }
}
