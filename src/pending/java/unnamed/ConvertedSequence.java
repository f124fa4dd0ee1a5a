/*
 * Copies another BitStringValue's contents and pad-bit count into an instance of this subclass.
 */
package unnamed;

public final class ConvertedSequence extends BitStringValue {
    public ConvertedSequence(BitStringValue sequence) {
        super(sequence.getContents(), sequence.padBits);
    }
}
