/*
 * Parses and re-encodes an ASN.1 sequence of three required integers followed by an optional
 * integer and an optional two-element pair of algorithm reference and integer. The constructor
 * reads elements in order and rejects sizes outside 3 to 5; toPrimitive writes the present fields
 * back in the same order as a DER sequence, leaving out absent optional ones.
 */
package unnamed;

import java.util.Enumeration;

public final class ExtendedSequence extends EncodableObject {
    public final Asn1Integer firstInteger;
    public final Asn1Integer secondInteger;
    public final Asn1Integer thirdInteger;
    public final Asn1Integer optionalInteger;
    public final AlgorithmValuePair optionalPair;

    public ExtendedSequence(Asn1Sequence sequence) {
        if (sequence.size() < 3 || sequence.size() > 5) {
            throw new IllegalArgumentException(HashCombiner.describe(sequence, new StringBuilder("Bad sequence size: ")));
        }
        Enumeration enumeration = sequence.getObjects();
        this.firstInteger = Asn1Integer.getInstance(enumeration.nextElement());
        this.secondInteger = Asn1Integer.getInstance(enumeration.nextElement());
        this.thirdInteger = Asn1Integer.getInstance(enumeration.nextElement());
        Encodable colorRange = enumeration.hasMoreElements() ? (Encodable) enumeration.nextElement() : null;
        // The fourth element becomes optionalInteger only when it is an Asn1Integer; otherwise it
        // is taken as the pair. For example, int,int,int,seq gives no optional integer and a
        // parsed pair, while int,int,int,int,seq gives both.
        if (colorRange == null || !(colorRange instanceof Asn1Integer)) {
            this.optionalInteger = null;
        } else {
            this.optionalInteger = Asn1Integer.getInstance(colorRange);
            // With exactly four elements this yields null, so no pair is read.
            colorRange = enumeration.hasMoreElements() ? (Encodable) enumeration.nextElement() : null;
        }
        if (colorRange != null) {
            AlgorithmId algorithmId = colorRange.toPrimitive();
            // A null primitive leaves the pair absent rather than failing.
            if (algorithmId != null) {
                Asn1Sequence pairSequence = Asn1Sequence.getInstance(algorithmId);
                AlgorithmValuePair pair = new AlgorithmValuePair();
                // The pair must hold exactly two elements: index 0 is the algorithm reference,
                // index 1 the integer value.
                if (pairSequence.size() != 2) {
                    throw new IllegalArgumentException(HashCombiner.describe(pairSequence, new StringBuilder("Bad sequence size: ")));
                }
                pair.algorithm = AlgorithmRef.getInstance(pairSequence.getObjectAt(0));
                pair.value = Asn1Integer.getInstance(pairSequence.getObjectAt(1));
                this.optionalPair = pair;
                return;
            }
        }
        this.optionalPair = null;
    }

    @Override
    public final AlgorithmId toPrimitive() {
        EncodableVector vector = new EncodableVector(5, 0);
        vector.add(this.firstInteger);
        vector.add(this.secondInteger);
        vector.add(this.thirdInteger);
        Asn1Integer optionalInteger = this.optionalInteger;
        if (optionalInteger != null) {
            vector.add(optionalInteger);
        }
        AlgorithmValuePair pair = this.optionalPair;
        if (pair != null) {
            vector.add(pair);
        }
        DerSequence derSequence = new DerSequence(vector);
        derSequence.cachedLength = -1;
        return derSequence;
    }
}
