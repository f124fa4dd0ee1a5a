/*
 * WrapperBase subclass whose two constructors both pass 0 to the superclass.
 */
package unnamed;

public class ZeroBasedWrapper
        extends WrapperBase {
    public ZeroBasedWrapper() {
        super(0);
    }

    public ZeroBasedWrapper(int i) {
        super(0);
    }
}
