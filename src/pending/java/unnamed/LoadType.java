/*
 * Enumerates three load kinds, REFRESH, PREPEND and APPEND, in that ordinal order.
 */
package unnamed;

public enum LoadType {
    REFRESH,
    PREPEND,
    APPEND;

    private LoadType() {
    }
}
