/*
 * Holds a frame's configuration and three dimensions together with six byte chunks, each paired
 * with its own integer cursor, plus a seventh cursor with no chunk. All fields are public, so
 * callers read and move the cursors directly.
 */
package unnamed;

public final class FrameBuffers {

    public final FrameConfig config;
    public final int width;
    public final int height;
    public final int depth;

    public FrameBuffers(FrameConfig config, int width, int height, int depth) {
        this.config = config;
        this.width = width;
        this.height = height;
        this.depth = depth;

        // Every chunk is created with the same arguments, a zero byte and 1. Cursors are not set
        // here and so start at 0.
        bufferA = new ByteChunk((byte) 0, 1);
        bufferB = new ByteChunk((byte) 0, 1);
        bufferC = new ByteChunk((byte) 0, 1);
        bufferD = new ByteChunk((byte) 0, 1);
        bufferE = new ByteChunk((byte) 0, 1);
        bufferF = new ByteChunk((byte) 0, 1);
    }

    public int cursorA;
    public final ByteChunk bufferA;
    public int cursorB;
    public final ByteChunk bufferB;
    public int cursorC;
    public final ByteChunk bufferC;
    public int cursorD;
    public final ByteChunk bufferD;
    public int cursorE;
    public final ByteChunk bufferE;
    public int cursorF;
    public final ByteChunk bufferF;
    public int cursorG;
}
