/*
 * Encodes its fields into one sequence in a fixed order. That order is an optional leading
 * version, then holder, issuer, algorithm, serial number, validity and attributes, then uniqueId
 * and extensions only when they are set. The order of the add calls is the encoded order, so
 * reordering them changes the output.
 */
package unnamed;

public final class TransitionSetFactory extends EncodableObject {
    public IntegerValue version;
    public HolderInfo holder;
    public UniqueId uniqueId;
    public ExtensionSet extensions;
    public ValidityPeriod validity;
    public IntegerValue serialNumber;
    public IssuerInfo issuer;
    public AlgorithmId algorithm;
    public AttributeList attributes;

    @Override
    public final EncodedPrimitive build() {
        // A capacity of 9 covers the largest case: the version, the six required fields and both
        // optional ones.
        EncodableVector vector = new EncodableVector(9, 0);
        IntegerValue versionValue = this.version;
        // the leading number is left out when it is zero
        if (!versionValue.hasValue(0)) {
            vector.add(versionValue);
        }
        vector.add(this.holder);
        vector.add(this.issuer);
        vector.add(this.algorithm);
        vector.add(this.serialNumber);
        vector.add(this.validity);
        vector.add(this.attributes);
        UniqueId uniqueIdValue = this.uniqueId;
        if (uniqueIdValue != null) {
            vector.add(uniqueIdValue);
        }
        ExtensionSet extensionsValue = this.extensions;
        if (extensionsValue != null) {
            vector.add(extensionsValue);
        }
        EncodedSequence sequence = new EncodedSequence(vector);
        sequence.bodyLength = -1;
        return sequence;
    }

}
