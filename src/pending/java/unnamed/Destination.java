package unnamed;

/**
 * Subclasses supply the Painter returned by provide.
 */
public abstract class Destination {
    public abstract Painter provide();
}
