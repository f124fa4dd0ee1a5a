/*
 * Draws one item of a lazy list of photo previews. It reads the file at index i from the images
 * state, draws its preview with a remove callback, then adds an 8-wide spacer. When the index is
 * unchanged and the composer allows skipping, the whole item is skipped.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import androidx.compose.foundation.layout.SizeModifiers
import java.io.File
import unnamed.ColorResolver
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion

internal class OrderRateCommentsFragmentOrderRateCommentsContentClosure1x1x1(
    private val fragment: OrderRateCommentsFragment,
    private val imagesDelegate: State<*>,
) : Function4 {
    override fun invoke(items: LazyItemScope, i: Int, nl: Composer, i1: Int) {
        var mark = i1
        // Records whether the item index changed since the last composition
        if ((i1 and 0x70) == 0) {
            mark = mark or if ((nl as Composer).changed(i)) 32 else 16
        }
        // 144 is 128 plus 16, so it matches only when the index was marked unchanged and the
        // composer allows skipping.
        if ((mark and 0x2D1) == 144 && (nl as Composer).getSkipping()) {
            nl.skipToGroupEnd()
        } else {
            // The index must be within the current image list, or get throws.
            val image: File = OrderRateCommentsFragment.getImages(imagesDelegate).get(i)
            fragment.ImagePreviewItem(
                image,
                { removePhoto(fragment, i) },
                nl,
                520
            )
            ColorResolver.spacer(nl, SizeModifiers.width(ModifierCompanion.INSTANCE, 8f))
        }
    }

    private fun removePhoto(fragment: OrderRateCommentsFragment, i: Int) {
        fragment.viewModel.dispatch(Action.RemovePhoto(i))
    }
}
