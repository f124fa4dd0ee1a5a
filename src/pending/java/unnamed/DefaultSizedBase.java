/*
 * SizedBase subclass that always passes 0 to its superclass; the int constructor ignores its
 * argument.
 */
package unnamed;

public class DefaultSizedBase extends SizedBase {

    public DefaultSizedBase() {
        super(0);
    }

    public DefaultSizedBase(int defaultBufferSize) {
        super(0);
    }

}
