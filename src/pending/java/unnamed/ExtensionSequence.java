/*
 * Structured value with an identifier, algorithm info and optional bit-string parameters, read
 * from and written to an encoded sequence. getInstance unwraps a tagged object into a sequence of
 * two or three elements in that order. toASN1Primitive rebuilds a sequence in the same order and
 * leaves out parameters when they are null.
 */
package unnamed;

public final class ExtensionSequence extends EncodableObject {
    public IdentifierObject identifier;
    public AlgorithmInfo algorithm;
    public BitStringValue parameters;

    /**
     * Returns null when the tagged object yields no sequence. A sequence of any size other than 2
     * or 3 throws IllegalArgumentException, and the message includes the size.
     */
    public static ExtensionSequence getInstance(TaggedObject object, boolean explicit) {
        ExtensionSequence result = null;
        SequenceObject sequence = SequenceObject.fromTagged(object, explicit);
        if(sequence != null) {
            sequence = SequenceObject.fromObject(sequence);
            result = new ExtensionSequence();
            if(sequence.size() != 2 && sequence.size() != 3) {
                throw new IllegalArgumentException(StringHelpers.appendSize(sequence, new StringBuilder("Bad sequence size: ")));
            }

            result.identifier = IdentifierObject.fromObject(sequence.getObjectAt(0));
            result.algorithm = AlgorithmInfo.fromObject(sequence.getObjectAt(1));
            if(sequence.size() == 3) {
                result.parameters = BitStringValue.fromObject(sequence.getObjectAt(2));
            }
        }

        return result;
    }

    @Override
    public final PrimitiveObject toASN1Primitive() {
        EncodableVector vector = new EncodableVector(3, 0);
        vector.add(this.identifier);
        vector.add(this.algorithm);
        if(this.parameters != null) {
            vector.add(this.parameters);
        }

        DefiniteSequence encoded = new DefiniteSequence(vector);
        encoded.contentsLength = -1;
        return encoded;
    }
}
