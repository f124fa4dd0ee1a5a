/*
 * Wraps a single EncodedPrimitive value. The value can be given directly, taken from a
 * PrimitiveSource, or set to NullPrimitive.INSTANCE by the no-argument constructor. getInstance3
 * turns an arbitrary object into a holder and parses raw byte arrays with
 * EncodedPrimitive.fromBytes.
 */
package unnamed;

public final class EncodedHolder extends EncodableObject implements Encodable {
    public EncodedPrimitive value;

    public EncodedHolder(ConstructedPrimitive constructed) {
        this.value = constructed;
    }

    public static EncodedHolder getInstance3(Object obj) {
        // null and existing holders are returned as they are, so the result can be null.
        if (obj == null || (obj instanceof EncodedHolder)) {
            return (EncodedHolder) obj;
        }
        if (obj instanceof EncodedPrimitive) {
            return new EncodedHolder((EncodedPrimitive) obj);
        }
        // Any type other than a holder, an EncodedPrimitive or a byte array is rejected. A parse
        // failure is rethrown as IllegalArgumentException with the cause's message appended.
        if (!(obj instanceof byte[])) {
            throw new IllegalArgumentException("unknown object in getInstance()");
        }
        try {
            return new EncodedHolder(EncodedPrimitive.fromBytes((byte[]) obj));
        } catch (Exception e) {
            throw new IllegalArgumentException(HashCombiner.appendMessage(e, new StringBuilder("unable to parse encoded data: ")));
        }
    }

    @Override
    public EncodedPrimitive getValue() {
        return this.value;
    }

    public EncodedHolder() {
        this.value = NullPrimitive.INSTANCE;
    }

    public EncodedHolder(EncodedPrimitive primitive) {
        this.value = primitive;
    }

    public EncodedHolder(PrimitiveSource source) {
        this.value = null;
        this.value = source.toPrimitive();
    }
}
