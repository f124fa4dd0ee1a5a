/*
 * Wraps a state holder in a suspend function object. When it runs, it looks up the requester
 * through promoCodeFieldBringIntoViewRequester and hands it to BrushKt.b.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import unnamed.BringIntoViewRequester
import unnamed.BrushKt
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class PromoCodeFieldPromoCodeFieldClosure1x1x1x1(
    private val bringIntoViewRequesterDelegate: MutableState<BringIntoViewRequester>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The coroutine scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        BrushKt.b(promoCodeFieldBringIntoViewRequester(bringIntoViewRequesterDelegate))
    }
}
