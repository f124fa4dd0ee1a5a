/*
 * Four cache lifetimes, from one hour up to forever.
 */
package unnamed;

public enum CacheDuration {
    ONE_HOUR,
    ONE_DAY,
    ONE_WEEK,
    FOREVER;

}
