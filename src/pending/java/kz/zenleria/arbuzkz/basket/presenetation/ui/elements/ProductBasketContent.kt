package kz.zenleria.arbuzkz.basket.presenetation.ui.elements

import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.BasketProductCard
import androidx.compose.foundation.layout.ColumnScope
import unnamed.ComposeUtils
import unnamed.Composer
import unnamed.ComposerImpl
import kotlin.jvm.functions.Function3 as Function32
import unnamed.LazyItemKeyModifiers
import unnamed.ModifierCompanion
import unnamed.end

/**
 * Shows the unavailable products block first, then one card for each product in
 * changedAndInBasketProducts, in list order.
 */
fun ColumnScope.ProductBasketContent(
    unavailableProducts: List<Product>,
    changedAndInBasketProducts: List<Product>,
    catalogBannerEnabled: Boolean,
    onProductValueChanged: Function32,
    onProductClicked: (String, RecommendationType?) -> Unit,
    onToggleFavorites: (Product, RecommendationType?) -> Unit,
    onRemoveClicked: (Product) -> Unit,
    onManualInputClick: (Product) -> Unit,
    onPlusClickedMoreThan2Times: (Product) -> Unit,
    onReplaceProductClicked: (String) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-900981075)
    // This replace group wraps the optional block. The slot layout then stays aligned whether or
    // not unavailable products exist.
    composerImpl.startReplaceGroup(1357320035)
    // An empty unavailable list emits nothing, but the group is still opened and closed.
    if (unavailableProducts.isNotEmpty()) {
        // Each parameter holds 3 bits of changed. The callee has no changedAndInBasketProducts
        // parameter, so the bits after unavailableProducts shift down one slot. For example,
        // onProductClicked's bits move from 0x1c00 to 0x380.
        val shifted = changed shr 3
        UnavailableProductsDataContent(
            unavailableProducts, catalogBannerEnabled, onProductValueChanged, onProductClicked,
            onToggleFavorites, onRemoveClicked, onManualInputClick, onPlusClickedMoreThan2Times,
            onReplaceProductClicked, composerImpl,
            (changed and 0xe) or 0x40 or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000) or
                (shifted and 0x70000) or (shifted and 0x380000) or (shifted and 0x1c00000) or
                (shifted and 0xe000000) or ((changed1 shl 27) and 0x70000000)
        )
    }
    // false ends a plain group that is not a node.
    composerImpl.end(false)
    if (changedAndInBasketProducts.isNotEmpty()) {
        // The cards are emitted in a plain loop, not a lazy list. Every product is composed each
        // time.
        changedAndInBasketProducts.forEachIndexed { index, product ->
            val itemModifier = LazyItemKeyModifiers.withIndex(ModifierCompanion.INSTANCE, index)
            // The recommendation type is always null for basket items.
            val onClick: () -> Unit = { onProductClicked(product.id, null) }
            // The string argument is ignored, and only the product and the new value go forward.
            val onValueChanged: (String, Double) -> Unit = { _, value ->
                onProductValueChanged.invoke(product, value, null)
            }
            // The toggle's Boolean is ignored. The product itself is passed to onToggleFavorites.
            val onFavoriteToggled: (Boolean) -> Unit = { onToggleFavorites(product, null) }
            val shifted = changed shr 3
            // The mask forwards only the shifted bits of the callbacks passed straight through.
            // The constant 8 and the second mask of 512 are fixed flags.
            BasketProductCard(
                product, itemModifier, catalogBannerEnabled, onClick, onValueChanged, onFavoriteToggled,
                onRemoveClicked, onManualInputClick, onPlusClickedMoreThan2Times, null, composerImpl,
                (shifted and 0x380) or 8 or (shifted and 0x380000) or (shifted and 0x1c00000) or (shifted and 0xe000000),
                512
            )
        }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart captures all arguments and reruns the function with bit 1 forced in the
        // first mask. The second mask is only refreshed.
        scope.block = { nl: Composer, _: Int ->
            ProductBasketContent(
                unavailableProducts, changedAndInBasketProducts, catalogBannerEnabled, onProductValueChanged,
                onProductClicked, onToggleFavorites, onRemoveClicked, onManualInputClick,
                onPlusClickedMoreThan2Times, onReplaceProductClicked, nl,
                ComposeUtils.updateChangedFlags(changed or 1), ComposeUtils.updateChangedFlags(changed1)
            )
        }
    }
}
