/*
 * Renders one lazy-list item by taking the Product at index from items and passing it, with the
 * five stored callbacks and the Function3, to RegularProductCardWithSpace. invoke first turns the
 * composer's view of whether scope and index changed into a bitmask, and it may skip the item.
 * Otherwise it opens a replace group, builds a background modifier on the index-keyed item
 * modifier, draws the card and closes the group. The callbacks are only passed on here; none is
 * called.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.foundation.background
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.RegularProductCardWithSpace
import unnamed.DimenTokens
import kotlin.jvm.internal.Lambda
import unnamed.LazyItemKeyModifiers
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import unnamed.ColorUtils
import unnamed.ModifierCompanion
import androidx.compose.ui.Modifier
import unnamed.ThemeColorHelpers
import unnamed.getSkipping
import unnamed.endGroup

class HomeImageCarrouselComponentHomeImageCarrouselComponentLambdaLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure12x11x6x5x3(val items: List<*>, val onProductClick: Function1<*, Unit>, val onManualInputClick: Function1<*, Unit>, val onToggleFavorites: Function3<*, *, *>, val onProductValueChanged: Function2<*, *, Unit>, val onPlusClickedMoreThan2Times: Function1<*, Unit>) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var i12: Int
        // Mask 6 covers scope. When the caller left these bits 0, the composer is asked and 4
        // (changed) or 2 (same) is recorded.
        if ((changed and 6) == 0) {
            i12 = changed or if ((composer as Composer).changed(scope)) 4 else 2
        } else {
            i12 = changed
        }
        // Index uses the same scheme under mask 48, recording 32 or 16.
        if ((changed and 48) == 0) {
            i12 = i12 or if ((composer as Composer).changed(index)) 32 else 16
        }
        // Mask 147 tests bit 0, the flags 2 and 16, and bit 128. Skipping is tried only when the
        // result is exactly 146. For example, changed = 0 with both inputs unchanged gives i12 =
        // 18, and 18 and 147 = 18, so the item recomposes.
        if ((i12 and 147) == 146) {
            val composerImpl = composer as Composer
            if (composerImpl.getSkipping()) {
                // This return comes before the replace group is opened, so no group needs closing.
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Throws ClassCastException if the element is not a Product.
        val product = items.get(index) as Product
        (composer as Composer).startReplaceGroup(1325522615)
        val itemModifier: Modifier = LazyItemKeyModifiers.withItemIndex(ModifierCompanion.INSTANCE, index)
        val backgroundColor = ColorUtils.color(4294967295L)
        // Theme palette colors are built here but not used by this item
        ColorUtils.color(4294769916L)
        ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        ColorUtils.color(4290624957L)
        ColorUtils.color(4286743170L)
        ColorUtils.color(4287731353L)
        ColorUtils.color(4283387727L)
        ColorUtils.color(4281545523L)
        ColorUtils.color(4294967295L)
        ColorUtils.color(4278190080L)
        ColorUtils.color(4294376695L)
        ColorUtils.color(4293851887L)
        ColorUtils.color(4292145878L)
        ColorUtils.color(4289324204L)
        ColorUtils.color(4285058158L)
        ColorUtils.color(4283681114L)
        ColorUtils.color(4282292035L)
        ColorUtils.color(4280902957L)
        ColorUtils.color(4279843867L)
        ColorUtils.color(4294966255L)
        ColorUtils.color(4294966255L)
        ColorUtils.color(4294964438L)
        ColorUtils.color(4294896046L)
        ColorUtils.color(4294494543L)
        ColorUtils.color(4294890338L)
        ColorUtils.color(4293963310L)
        ColorUtils.color(4286540081L)
        ColorUtils.color(4283252765L)
        ColorUtils.color(4287661567L)
        ColorUtils.color(4294339824L)
        ColorUtils.color(4291922164L)
        ColorUtils.color(4292467161L)
        ColorUtils.color(4293388287L)
        ColorUtils.color(4280163870L)
        ColorUtils.color(4294278464L)
        ColorUtils.color(4294788152L)
        ColorUtils.color(4294788152L)
        ColorUtils.color(4278601810L)
        ThemeColorHelpers.makeColors(4279551579L, 4290891865L, 1295793219)
        ThemeColorHelpers.makeMixedColors(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        // Draws backgroundColor in DimenTokens.shape(12), layered after the index-keyed modifier
        // so both reach the card.
        val backgroundModifier: Modifier = itemModifier.background(backgroundColor, DimenTokens.shape(12))
        RegularProductCardWithSpace(
            product,
            onProductClick, backgroundModifier, onManualInputClick, onToggleFavorites, onProductValueChanged, false, onPlusClickedMoreThan2Times, composer, 8, 64
        )
        (composer as Composer).endGroup(false)
    }
}
