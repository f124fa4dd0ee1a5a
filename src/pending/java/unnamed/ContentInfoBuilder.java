/*
 * Encodes itself as a sequence of up to three elements. When the identifier matches either known
 * object id, the two numbers of the value pair become fixed-length byte strings. The data bytes,
 * if set, follow as a bit string. The fields are assigned directly before toMessage is called.
 */
package unnamed;

public final class ContentInfoBuilder extends EncodableObject implements ObjectIds {
    public byte[] data;
    public ValuePair pair;
    public Document identifier;

    @Override
    public final EncodedPrimitive toMessage() {
        ElementVector builder = new ElementVector(3, 0);

        // The identifier must be set. If it matches neither id, no numbers are written and the
        // pair is never dereferenced.
        boolean contains = identifier.matches(ObjectIds.PRIMARY_ID);
        ValuePair pair = this.pair;
        if (contains) {
            ComposeRememberHelper first = pair.first;
            // The byte length rounds the bit length up to whole bytes: a 1025-bit number gives
            // (1025 + 7) / 8 = 129 bytes.
            builder.add(new ByteArrayValue(ByteArrays.toFixedLengthBytes(
                    (first.bitLength() + 7) / 8, first.toValue())));

            ComposeRememberHelper second = pair.second;
            builder.add(new ByteArrayValue(ByteArrays.toFixedLengthBytes(
                    (second.bitLength() + 7) / 8, second.toValue())));
        } else if (identifier.matches(ObjectIds.ALTERNATE_ID)) {
            ComposeRememberHelper first = pair.first;
            builder.add(new ByteArrayValue(ByteArrays.toFixedLengthBytes(
                    (first.bitLength() + 7) / 8, first.toValue())));

            ComposeRememberHelper second = pair.second;
            builder.add(new ByteArrayValue(ByteArrays.toFixedLengthBytes(
                    (second.bitLength() + 7) / 8, second.toValue())));
        }

        // Without data the sequence holds only the numbers, or nothing at all when neither id
        // matched.
        if (data != null) {
            builder.add(new BitStringValue(data, 0));
        }

        EncodedSequence sequence = new EncodedSequence(builder);
        sequence.cachedLength = -1;
        return sequence;
    }
}
