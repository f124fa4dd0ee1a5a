/*
 * Enumerates field value kinds, each paired with a default value. ENUM and MESSAGE carry null, so
 * callers must handle a missing default for them.
 */
package unnamed;

import java.io.Serializable;

public enum FieldType2 {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);
    
    public final Serializable defaultValue;

    private FieldType2(Serializable serializable) {
        this.defaultValue = serializable;
    }
}
