/*
 * Abstract base that implements Delegate and adds no members of its own.
 */
package unnamed;

public abstract class AbstractDelegate implements Delegate {
}
