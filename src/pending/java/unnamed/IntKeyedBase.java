/*
 * Abstract subclass that only forwards its int argument to the ComposeRememberHelper constructor.
 */
package unnamed;

public abstract class IntKeyedBase
        extends ComposeRememberHelper {
    public IntKeyedBase(int i) {
        super(i);
    }
}
