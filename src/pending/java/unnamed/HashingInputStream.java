/*
 * Filter stream whose behavior is set by a mode and a companion object. Mode 0 feeds every byte
 * read into a Digest, mode 2 feeds them into a Checksum, and mode 1 wraps an HTTP connection that
 * close also disconnects. Any other mode reads and closes like a plain FilterInputStream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HashingInputStream extends FilterInputStream {
    /**
     * Holds a Digest, a Checksum or an HttpURLConnection to match mode, and the casts below rely
     * on that pairing, so a mismatch throws ClassCastException.
     */
    public final Object digest;
    public final int mode;

    public HashingInputStream(FilterInputStream inputStream, Object digest, int mode) {
        super(inputStream);
        this.mode = mode;
        this.digest = digest;
    }

    /**
     * Always selects mode 1, and the stream is opened inside the super call because super must run
     * first.
     */
    public HashingInputStream(HttpURLConnection connection) throws IOException {
        super(openStream(connection));
        this.mode = 1;
        this.digest = connection;
    }

    // Falls back to the error stream when the connection reports an error status.
    private static InputStream openStream(HttpURLConnection connection) throws IOException {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            InputStream errorStream = connection.getErrorStream();
            if (errorStream == null) {
                throw e;
            }
            return errorStream;
        }
    }

    @Override
    public void close() throws IOException {
        switch (this.mode){
            case 1:
                super.close();
                ((HttpURLConnection)this.digest).disconnect();
                return;
            default:
                super.close();
        }
    }

    @Override
    public int read() throws IOException {
        switch (this.mode){
            case 0:
                int b = super.read();
                // read returns -1 at end of stream, so only real bytes reach the digest, and the
                // same test guards the checksum branch.
                if (b >= 0) {
                    ((Digest)this.digest).update((byte) b);
                }
                return b;
            case 2:
                int b2 = super.read();
                if (b2 >= 0) {
                    ((Checksum)this.digest).update((byte) b2);
                }
                return b2;
            default:
                return super.read();
        }
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        // FilterInputStream.read(byte[]) calls read(b, 0, b.length), so whole-array reads pass
        // through this method and are hashed too.
        switch (this.mode){
            case 0:
                // Mode 0 reads the wrapped stream directly, and only a positive count updates the
                // digest, so -1 at end of stream or a zero-length read adds nothing.
                int b = this.in.read(buf, off, len);
                if (b > 0) {
                    ((Digest)this.digest).update(buf, off, b);
                }
                return b;
            case 2:
                int b2 = super.read(buf, off, len);
                // A count of 0 passes this test and updates the checksum with no bytes, while -1
                // is excluded.
                if (b2 >= 0) {
                   ((Checksum)this.digest).update(buf, off, b2);
                }
                return b2;
            default:
                return super.read(buf, off, len);
        }
    }
}
