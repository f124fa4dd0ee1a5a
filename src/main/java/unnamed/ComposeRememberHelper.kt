/*
 * Forwards the ten-argument image call, and its short alias d, to LibraryCalls.image, and
 * remembers composable lambdas through ComposableLambda.remember. The trailing composer, changed
 * and default arguments pass through untouched. A null modifier, alignment or content scale
 * reaches LibraryCalls as null, and how it is handled there decides the outcome.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Foundation `Image(painter, contentDescription, modifier, alignment, contentScale, alpha,
 * colorFilter)` in compiled form (as `image`/`d`), and `rememberComposableLambda`.
 */
object ComposeRememberHelper {
    /**
     * The argument order matches Foundation Image, followed by composer, changed flags and a
     * default-arguments mask.
     */
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer?, changed: Int, default: Int,
    ) = LibraryCalls.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, default)

    /**
     * Identical to image.
     */
    fun d(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer?, changed: Int, default: Int,
    ) = image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, default)

    /**
     * The composer must be non-null, and the call must sit at a stable slot position, because the
     * lambda is remembered there.
     */
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer?): ComposableLambda =
        ComposableLambda.remember(key, block, composer)
}
