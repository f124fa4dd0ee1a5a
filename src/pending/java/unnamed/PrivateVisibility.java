/*
 * Visibility subtype with one shared instance, PRIVATE, built with the name "private" and the flag
 * false.
 */
package unnamed;

public final class PrivateVisibility extends BaseVisibility {
    public static final PrivateVisibility PRIVATE = new PrivateVisibility("private", false);

    public PrivateVisibility(String name, boolean flag) {
        super(name, flag);
    }
}
