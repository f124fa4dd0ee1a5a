/*
 * Four shared policies decide, by mode, whether data from a given FetchSource may be cached.
 */
package unnamed;

public final class SourceCachePolicy {
    public static final SourceCachePolicy REMOTE_SOURCE;
    public static final SourceCachePolicy NEVER;
    public static final SourceCachePolicy UNCACHED_SOURCE;
    public static final SourceCachePolicy REMOTE_ONLY;
    public final int mode;

    static {
        REMOTE_SOURCE = new SourceCachePolicy(0);
        NEVER = new SourceCachePolicy(1);
        UNCACHED_SOURCE = new SourceCachePolicy(2);
        REMOTE_ONLY = new SourceCachePolicy(3);
    }

    public SourceCachePolicy(int mode) {
        this.mode = mode;
    }

    public final boolean isCacheable(FetchSource source) {
        // Modes 0 and 3, and any other value through default, accept only REMOTE.
        switch (this.mode) {
            case 0:
                return source == FetchSource.REMOTE;
            case 1:
                return false;
            case 2:
                // Accepts every source except the two cache sources, REMOTE and null included.
                return (source == FetchSource.DATA_DISK_CACHE || source == FetchSource.MEMORY_CACHE) ? false : true;
            default:
                return source == FetchSource.REMOTE;
        }
    }
}
