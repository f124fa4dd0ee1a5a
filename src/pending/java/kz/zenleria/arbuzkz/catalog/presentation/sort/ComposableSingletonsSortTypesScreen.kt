/*
 * Holds two shared ComposableLambda wrappers, one around the animated icon content and one around
 * the sort preview content.
 */
package kz.zenleria.arbuzkz.catalog.presentation.sort

import unnamed.ComposableLambda

object ComposableSingletonsSortTypesScreen {
    internal val lambda_1: Function3<*, *, *, *> =
        ComposableLambda(SortTypesScreenAnimatedLambda, -886379234, false)

    internal val lambda_2: Function3<*, *, *, *> =
        ComposableLambda(SortTypesScreenPreviewLambda, -984672362, false)
}
