package kz.zenleria.arbuzkz.catalog.presentation.products.components

import kz.zenleria.arbuzkz.R
import unnamed.ComposableLambda
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.Icon
import unnamed.PainterResources

/**
 * A single lambda instance is held here so the floating button's content does not allocate on each
 * recomposition.
 */
internal object ComposableSingletons {
    internal val lambda_1: Function2<Composer, Int, Unit> = ComposableLambda(
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // The arrow icon has a null content description, so accessibility services get no
                // label for it.
                Icon(
                    PainterResources.painterResource(R.drawable.ic_arrow_top, composer, 0),
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    124
                )
            }
        },
        270963924,
        false
    )
}
