/*
 * A predicate that tests an item against an ItemContext.
 */
package unnamed;

public interface ItemFilter {
    boolean matches(Object item, ItemContext context);
}
