/*
 * Abstract type whose single method supplies a Painter to draw.
 */
package unnamed;

import com.github.terrakok.cicerone.Screen;
import androidx.compose.ui.graphics.painter.Painter;

public abstract class Screen {
    public abstract Painter provide();
}
