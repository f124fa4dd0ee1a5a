/*
 * Keeps one shared composable lambda, built once when the nested object initializes, by wrapping
 * Lambda1 with the given number and flag.
 */
package kz.zenleria.arbuzkz.common.presentation.paging

import unnamed.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

object ComposableSingletons {

    object LazyVerticalGridExtensionsKt {

        internal val lambda_1: Function3<LazyItemScope, Composer, Int, Unit>

        init {
            lambda_1 =
                ComposableLambda(Lambda1, 1807628722, false)
        }

        // Empty default content for the full-line slot
        object Lambda1 : Function3<LazyItemScope, Composer, Int, Unit> {
            override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
                // Lambda1 masks p3 with 81. Only when the result is 16 and the composer is
                // skipping does it skip to the group end. Otherwise it draws nothing.
                if (p3 and 81 == 16 && (p2 as Composer).skipping) {
                    p2.skipToGroupEnd()
                }
            }
        }
    }
}
