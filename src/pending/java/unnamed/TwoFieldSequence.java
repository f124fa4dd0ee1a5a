/*
 * Represents a two-element encoded sequence of an identifier followed by a value. It is read from
 * a generic encodable object by taking the object's first two elements, and encoded back in the
 * same order.
 */
package unnamed;

public final class TwoFieldSequence extends EncodableObject {
    public Document identifier;
    public EncodableElement value;

    public TwoFieldSequence() {
    }

    public static TwoFieldSequence from(EncodableObject object) {
        // Returns the same instance when the object is already this type, and null for null input.
        if (object instanceof TwoFieldSequence) {
            return (TwoFieldSequence) object;
        }
        if (object != null) {
            final SequenceView sequence = SequenceView.of(object);
            final TwoFieldSequence result = new TwoFieldSequence();
            // The elements at 0 and 1 are cast to the field types, so an object with other element
            // types throws ClassCastException.
            result.identifier = (Document) sequence.elementAt(0);
            result.value = (EncodableElement) sequence.elementAt(1);
            return result;
        }
        return null;
    }

    @Override
    public final EncodedPrimitive toMessage() {
        ElementVector vector = new ElementVector(2, 0);
        vector.add(identifier);
        vector.add(value);
        EncodedSequence sequence = new EncodedSequence(vector);
        sequence.cachedLength = -1;
        return sequence;
    }
}
