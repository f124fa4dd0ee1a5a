/*
 * Abstract base for Task implementations; it adds no members itself.
 */
package unnamed;

public abstract class AbstractTask implements Task {}
