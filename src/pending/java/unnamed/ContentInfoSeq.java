/*
 * Represents a two-element ASN.1 sequence: an AlgorithmId followed by an octet string. It can be
 * built from a generic sequence object and turned back into an encodable primitive.
 */
package unnamed;

import java.util.Enumeration;

public final class ContentInfoSeq
        extends AsnObject {
    public AlgorithmId keyId;
    public AsnOctetString content;

    public ContentInfoSeq(AlgorithmId algorithmId, byte[] bArr) {
        this.keyId = algorithmId;
        this.content = new ByteArrayValue(bArr);
    }

    public ContentInfoSeq() {
    }

    /**
     * Returns the argument itself if it is already a ContentInfoSeq, and null for null. Otherwise
     * it reads the first two sequence elements, in order, into keyId and content; any further
     * elements are ignored.
     */
    public static ContentInfoSeq fromObject(Object obj) {
        if (obj instanceof ContentInfoSeq) {
            return (ContentInfoSeq) obj;
        }
        if (obj != null) {
            AsnSequence sequence = AsnSequence.fromObject(obj);
            ContentInfoSeq contentInfoSeq = new ContentInfoSeq();
            Enumeration elements = sequence.elements();
            contentInfoSeq.keyId = AlgorithmId.fromObject(elements.nextElement());
            contentInfoSeq.content = AsnOctetString.fromObject(elements.nextElement());
            return contentInfoSeq;
        }
        return null;
    }

    @Override
    public final AsnPrimitive toASN1Primitive() {
        // The capacity of 2 matches the two fields, which are added in the same order that
        // fromObject reads them back.
        EncodableVector vector = new EncodableVector(2, 0);
        vector.add(this.keyId);
        vector.add(this.content);
        DefiniteSequence sequence = new DefiniteSequence(vector);
        sequence.cachedLength = -1;
        return sequence;
    }
}
