/*
 * Passes a Serializable and an object unchanged to the AbstractHolder constructor.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableHolder extends AbstractHolder {

    public SerializableHolder(Serializable serializable, Object obj) {
        super(serializable, obj);
    }
}
