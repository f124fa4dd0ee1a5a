/*
 * Declares the operations a codec stage offers: bit-count estimates, per-block transforms and
 * encoding, and width and height lookups for a block item.
 */
package unnamed;

public interface CodecStage {

   long estimateBitCount(int width, int height, int quality, boolean encode);

   void transformBlock(int n, int[] block, int[] output,
                       BlockMetadata metadata);

   EncodedBlock encodeBlock(BlockItem[] items, BlockMetadata metadata, int[] widthParams, int outStride,
                   int weightIndex, int[] block, int x, int y, int blockSize);

   int getWidth(BlockItem codec);

   int getHeight(BlockItem codec);
}
