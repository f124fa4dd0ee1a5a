/*
 * Composes a retry state row for the paged product list: a state view whose action label is the
 * localized retry string and whose action calls onRetryLoadPageClick.
 */
package kz.zenleria.arbuzkz.collection.presentation

import unnamed.AppStartupHelper
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ListStateStyle
import unnamed.RateTextKeys
import unnamed.StringResources

internal class CollectionFragmentProductsListClosure1x3(private val onRetryLoadPageClick: () -> Unit) : Function3 {

    /**
     * Unboxes the untyped arguments for the typed overload and returns Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as LazyItemScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Recomposition is skipped when the masked change flags equal 16 and the composer allows
        // it.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        AppStartupHelper.stateView(
            null,
            null,
            null,
            ListStateStyle(false),
            null,
            null,
            StringResources.stringResource(RateTextKeys.ActionRetry, arrayOf<Any>(), composer),
            null,
            false,
            null,
            0,
            onRetryLoadPageClick,
            composer,
            0,
            0,
            1975,
        )
    }
}
