/*
 * Invoked as a composable lambda that takes the composer and change flags, it either skips
 * recomposition or reads the comment from the shared state and renders it through TextField. An
 * empty comment is replaced by a localized text, so the field is never blank.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import unnamed.FoundationLayoutC as c
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import unnamed.ModifierCompanion
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.TextField

/**
 * Content of the comment field: shows the entered comment, or a placeholder when it is empty.
 */
internal class OrderRateFragmentCommentClickableFieldClosure(
    private val valueDelegate: MutableState,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The whole body is skipped only when the masked change flags equal 2 and the composer
        // reports skipping.
        if ((changed and 0xB) == 2 && (composer as Composer).isSkipping) {
            composer.skipToGroupEnd()
        } else {
            val fillMaxWidth = c.d(ModifierCompanion.INSTANCE, 1.0f)
            composer as Composer
            // This group wraps only the text choice and must be closed before rendering.
            composer.startReplaceGroup(-40446669)
            var value: String = OrderRateFragment.commentClickableFieldValue(valueDelegate)
            // For example, "" becomes the OrderRateComment string, while "Fresh" is shown
            // unchanged.
            if (value.length == 0) {
                value = StringResources.string(
                    RateTextKeys.OrderRateComment,
                    arrayOf<Any?>(),
                    composer,
                )
            }
            composer.end(false)
            // The arguments are positional, so their order must match the render signature.
            TextField.render(
                value,
                fillMaxWidth,
                null,
                false,
                true,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                composer,
                27696,
                196608,
                0,
                2064356
            )
        }
    }
}
