package unnamed;

import com.github.terrakok.cicerone.Screen;

/**
 * Subclasses supply the Painter returned by provide.
 */
public abstract class Screen {
    public abstract Painter provide();
}
