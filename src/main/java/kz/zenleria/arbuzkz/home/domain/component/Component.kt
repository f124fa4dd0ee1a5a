/*
 * Models the home screen as a closed set of block variants, each holding the data one block needs
 * to render. A variant may pass an optional id and an optional analytics label up to the sealed
 * base. Variants that pass neither leave both null. Nested sealed types let a `when` over most
 * layouts, themes and tile kinds be exhaustive without an else branch.
 */
package kz.zenleria.arbuzkz.home.domain.component

import androidx.compose.ui.unit.Dp
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon
import kz.zenleria.arbuzkz.home.presentation.model.ShelfProductState
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo

/**
 * Both base fields default to null, so a subclass that calls `Component()` exposes no id and no
 * analytics label.
 */
sealed class Component(val componentId: String? = null, val componentTypeForAnalytics: String? = null) {

    /**
     * The header passes only the "address" label, so its componentId stays null.
     */
    data class HomeHeaderComponent(val hybridPolygon: HybridPolygon) : Component(componentTypeForAnalytics = "address")

    class SpaceComponent(val space: Dp) : Component()

    /**
     * The optional id is kept as the class's own property and also forwarded as the base
     * componentId.
     */
    data class CarrouselComponent(
        val id: String? = null,
        val height: Int,
        val cornerRadius: Int,
        val items: List<Item>,
    ) : Component(id, "bannerCarrousel") {
        data class Item(
            val bannerId: String,
            val action: ComponentAction?,
            val image: String?,
        )
    }

    /**
     * The id is stored here but not forwarded, so componentId stays null even when id is set.
     */
    data class ButtonComponent(
        val id: String? = null,
        val title: String,
        val action: ComponentAction?,
        val style: ButtonTheme
    ) : Component() {
        sealed class ButtonTheme {
            object Secondary : ButtonTheme()
            object Accent : ButtonTheme()
        }
    }

    /**
     * Not a Component subtype: a plain value that header, products and footer blocks share for
     * their optional action.
     */
    data class ActionButton(
        val text: String,
        val action: ComponentAction?
    )

    /**
     * Forwards its id and the "shelf" label, unlike the products and footer blocks that carry the
     * same publicationId.
     */
    data class CollectionHeaderComponent(
        val id: String? = null,
        val publicationId: String,
        val title: String,
        val actionButton: ActionButton?,
        val recommendationType: RecommendationType?,
        val type: HeaderType,
        val titleIcon: String? = null,
    ) : Component(id, componentTypeForAnalytics = "shelf") {
        enum class HeaderType {
            TitleWithAction, Title, TitleWithActionNew
        }
    }

    /**
     * This Layout is a separate type from ProductsComponentNew.Layout, even though the object
     * names match, so values of one can't be passed where the other is expected.
     */
    data class ProductsComponent(
        val publicationId: String,
        val products: List<Product>,
        val layout: Layout,
        val collectionName: String,
        val recommendationType: RecommendationType?,
        val actionButton: ActionButton? = null,
        val backgroundImage: String? = null
    ) : Component() {
        sealed class Layout {
            object Carrousel : Layout()
            object ImageCarrousel : Layout()
            object Grid2 : Layout()
            object Grid3 : Layout()
        }
    }

    /**
     * Only the id goes to the base, so componentTypeForAnalytics stays null.
     */
    data class ProductsComponentNew(
        val id: String? = null,
        val layout: Layout,
        val shelfProductsInfo: List<ShelfProductInfo>,
        val shelfProductsState: List<ShelfProductState>,
        val collectionName: String?,
        val actionButton: ActionButton? = null,
    ) : Component(id) {
        sealed class Layout {
            object Carrousel : Layout()
            object ImageCarrousel : Layout()
            object Grid2 : Layout()
            object Grid3 : Layout()
        }
    }

    data class CollectionFooterComponent(
        val publicationId: String,
        val title: String,
        val actionButton: ActionButton?,
        val recommendationType: RecommendationType?
    ) : Component()

    data class BannerButtonComponent(
        val id: String? = null,
        val title: String,
        val subtitle: String,
        val action: String,
        val buttonText: String? = null,
    ) : Component(id, "bannerButton")

    data class CustomBannerComponent(
        val id: String? = null,
        val text: String,
        val iconName: String?,
        val backgroundColor: String?,
        val action: ComponentAction?,
        val promoCodeTitle: String?,
        val promoCode: String?,
        val promoApplyMessage: String?,
    ) : Component(id)

    /**
     * As data objects, these have a single instance each and print as their own name.
     */
    data object LoadingInProgressComponent : Component()

    /**
     * Data class equality compares the held exception with its equals, which for Exception is
     * identity, so two failures are equal only when they hold the same exception instance.
     */
    data class LoadingFailedComponent(val cause: Exception) : Component()

    data object SearchBarComponent : Component()

    data class ShimmerComponent(
        val publicationId: String,
        val collectionName: String,
        val recommendationType: RecommendationType?,
        val layoutType: LayoutType
    ) : Component() {
        /**
         * An interface rather than a sealed class, so a `when` over LayoutType needs an else
         * branch.
         */
        interface LayoutType {
            object Carrousel : LayoutType
            object Grid2Shimmer : LayoutType
            object Grid3Shimmer : LayoutType
        }
    }

    /**
     * The optional id is not forwarded to the base.
     */
    data class DiscountComponent(
        val id: String? = null,
        val discount: String,
        val minAmount: String,
        val promocode: String,
        val hasMinAmount: Boolean,
        val type: Discount.Type,
    ) : Component()

    /**
     * The segments are a Set, so repeated names collapse to one.
     */
    data class StoryLyStoriesComponent(
        val id: String? = null,
        val token: String,
        val segments: Set<String>,
    ) : Component(id, componentTypeForAnalytics = "storyly")

    data class NewTileComponent(
        val id: String? = null,
        val items: List<TileItem>,
    ) : Component(id, componentTypeForAnalytics = "fastButtons") {
        sealed class TileItem {
            data class DefaultItem(val title: String, val image: String, val action: ComponentAction?) :
                TileItem()

            /**
             * Carries no data, unlike DefaultItem with its title, image and action.
             */
            data object MessagesItem : TileItem()
        }
    }

    data class FriendsBenefitsComponent(
        val id: String? = null,
        val regular: Benefits,
        val friends: Benefits,
        val bonusAmount: Double
    ) : Component(id, "friendsBenefits") {
        data class Benefits(
            val title: String,
            val subtitle: String
        )
    }
}
