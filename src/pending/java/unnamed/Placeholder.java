/*
 * Empty abstract class with no members that can be instantiated only through subclasses.
 */
package unnamed;

public abstract class Placeholder {
}
