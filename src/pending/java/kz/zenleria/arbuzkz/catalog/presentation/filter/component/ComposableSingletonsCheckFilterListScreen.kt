/*
 * Holds four ComposableLambda wrappers around the check-filter spacer, icon, search icon and
 * preview bodies. Each has a fixed key and is built once, on first use of the object; the spacer
 * and preview take three arguments, the icons two.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import unnamed.ComposableLambda
import androidx.compose.runtime.Composer

object ComposableSingletonsCheckFilterListScreen {
    internal val lambda_1: Function3 = ComposableLambda(
        CheckFilterListSpacer,
        1437092086,
        false
    )

    internal val lambda_2: (Composer, Int) -> Unit = ComposableLambda(
        CheckFilterListIcon,
        817067372,
        false
    )

    internal val lambda_3: (Composer, Int) -> Unit = ComposableLambda(
        CheckFilterListSearchIcon,
        1504696706,
        false
    )

    internal val lambda_4: Function3 = ComposableLambda(
        CheckFilterListPreview,
        1025319953,
        false
    )
}
