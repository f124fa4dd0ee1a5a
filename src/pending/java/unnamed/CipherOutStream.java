/*
 * Wraps a data stream so that every byte written passes through a Cipher before it reaches the
 * underlying stream. Each write feeds cipher.update and forwards whatever output it yields. close
 * runs doFinal to emit the last block, then flushes and closes the inner stream. Single-byte
 * writes reuse one one-byte buffer and go through the array path.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.bouncycastle.crypto.io.InvalidCipherTextIOException;

public final class CipherOutStream extends FilterOutputStream {
    public final Cipher cipher;

    public final byte[] singleByte = new byte[1];

    public CipherOutStream(DataOutputStream outputStream, Cipher cipher) {
        super(outputStream);
        this.cipher = cipher;
    }

    @Override
    public final void close() throws IOException {
        // Only the first failure is kept, and the inner stream is still closed even when
        // finalisation fails; a later close error is dropped if one is already held.
        IOException exc = null;
        try {
            byte[] update = this.cipher.doFinal();
            if (update != null) {
                this.out.write(update);
            }
        } catch (GeneralSecurityException e) {
            exc = new InvalidCipherTextIOException("Error during cipher finalisation", e);
        } catch (Exception e2) {
            StringBuilder sb = new StringBuilder("Error closing stream: ");
            sb.append(e2);
            exc = new IOException(sb.toString());
        }
        try {
            flush();
            this.out.close();
        } catch (IOException e3) {
            if (exc == null) {
                exc = e3;
            }
        }
        if (exc != null) {
            throw exc;
        }
    }

    @Override
    public final void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public final void write(int i) throws IOException {
        byte[] bArr = this.singleByte;
        bArr[0] = (byte) i;
        write(bArr, 0, 1);
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        // update returns null when a block cipher is given too little input to finish a block, and
        // then nothing is written yet.
        byte[] update = this.cipher.update(bArr, i, i2);
        if (update != null) {
            this.out.write(update);
        }
    }
}
