/*
 * Lazy item content that draws a banner taken from the product page. After the usual cast and the
 * skip check, it scans the page's current snapshot for the first item whose banner is set and
 * draws it with BannerItem. The scan runs again on each recomposition.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import kz.zenleria.arbuzkz.product.entity.ProductBanner
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ProductPage

internal class CategoryProductsScreenProductsListClosure1x4(
    private val products: ProductPage,
    private val onBannerClick: (ProductBanner) -> Unit,
) : Function3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        invoke(p1 as LazyItemScope, p2 as Composer?, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(scope: LazyItemScope, composer: Composer?, changed: Int) {
        // Nothing changed: skip recomposition
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Banner of the first loaded product that has one
        val banner = products.snapshot().items.firstOrNull { it.banner != null }?.banner
        // If the snapshot is empty or no item carries a banner, nothing is emitted.
        if (banner != null) {
            BannerItem(banner, onBannerClick, composer, 0)
        }
    }
}
