package kz.zenleria.arbuzkz.catalog.presentation.products.header

import unnamed.RestartableLambda
import unnamed.UiComposer

object `ComposableSingletons$CategoryProductScreenHeaderKt` {
    /**
     * A single shared instance so the icon button receives the same content lambda on every
     * recomposition and can skip.
     */
    internal val lambda_1: Function2<UiComposer, Int, Unit> = RestartableLambda(BackIconLambda, 469780977, false)
}
