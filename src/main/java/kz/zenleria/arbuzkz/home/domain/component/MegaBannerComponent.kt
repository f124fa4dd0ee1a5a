/*
 * Holds one product banner for the home screen, with its titles, description, image, optional
 * button, product and shelf state, passing the fixed type "megabanner" to Component.
 */
package kz.zenleria.arbuzkz.home.domain.component

import kz.zenleria.arbuzkz.home.presentation.model.ShelfProductState
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo

data class MegaBannerComponent (
    val id: String,
    val componentTitle: String,
    val bannerId: String?,
    val bannerTitle: String,
    val bannerButton: ActionButton?,
    val bannerDescription: String,
    val bannerImage: String,
    val product: ShelfProductInfo,
    val productState: ShelfProductState
) : Component(id, "megabanner")
