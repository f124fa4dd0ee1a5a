/*
 * A mutable record of flags, a URL and a long timestamp; the no-argument constructor leaves them
 * as 0, null and 0.
 */
package unnamed;

import java.net.URL;

public final class UrlRecord {
    public int flags;
    public Object url;
    public long timestamp;

    public UrlRecord(int flags, URL url, long timestamp) {
        this.flags = flags;
        this.url = url;
        this.timestamp = timestamp;
    }

    public UrlRecord() {
    }
}
