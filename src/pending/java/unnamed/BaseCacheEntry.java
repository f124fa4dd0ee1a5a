/*
 * Abstract CacheEntry subtype that adds no members of its own.
 */
package unnamed;

public abstract class BaseCacheEntry extends CacheEntry {
}
