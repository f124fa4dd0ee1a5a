package kz.zenleria.arbuzkz.product.details.presentation.ui

import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsState
import kz.zenleria.arbuzkz.product.details.presentation.ProductUiEvent
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.RecommendationProductsData
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.view.FavoritesInputType

import unnamed.ML
import unnamed.NL
import unnamed.SL
import unnamed.mw
import unnamed.nu0
import unnamed.td1

/**
 * Content of the recommendations card. It builds five remembered callbacks, each in its own keyed
 * group, and passes them with the block state to RecommendationProductsData.
 */
internal class RecommendationsContent(
    private val state: ProductDetailsState,
    private val onUiEvent: (ProductUiEvent) -> Unit,
) : nu0<mw, NL, Int, Unit> {
    override fun invoke(
        roundedCardContainer: mw,
        composer: NL,
        changed: Int,
    ) {
        // Skip recomposition when nothing has changed
        if ((changed and 0x51) == 0x10) {
            val sl = composer as SL
            if (sl.z()) {
                sl.M()
                return
            }
        }
        val recommendationBlockState = state.recommendationBlockState
        val sl2 = composer as SL
        // Each callback has its own group key. Two callbacks built from the same
        // ProductDetailsLambda class still land in separate slots, because they use different
        // indices (0 and 1).
        sl2.S(1259160741)
        val invalid = sl2.g(this.onUiEvent)
        val it = sl2.I()
        val value = if (invalid || it === ML.a) {
            val created = ProductDetailsFavoritesLambda(0, onUiEvent)
            sl2.c0(created)
            created
        } else {
            it
        }
        val favoriteAction =
            value as nu0<Product, Boolean, FavoritesInputType, Unit>
        sl2.r(false)
        val sl3 = composer as SL
        sl3.S(1259169372)
        val invalid2 = sl3.g(this.onUiEvent)
        val it2 = sl3.I()
        val value2 = if (invalid2 || it2 === ML.a) {
            val created = ProductDetailsFavoritesLambda(1, onUiEvent)
            sl3.c0(created)
            created
        } else {
            it2
        }
        val favoriteActionAlt =
            value2 as nu0<Product, Double, RecommendationType?, Unit>
        sl3.r(false)
        val sl4 = composer as SL
        sl4.S(1259186484)
        val invalid3 = sl4.g(this.onUiEvent)
        // The cached slot value is checked against ML.a before it is used. Only a non-empty slot
        // that matches the same onUiEvent is reused.
        val value3 = sl4.I()
        val value4 = if (invalid3 || value3 === ML.a) {
            // Built inline rather than through a helper. Opening details from a recommendation
            // always tags the source as ProductDetails and passes the recommendation type on.
            val created: (Product, RecommendationType?) -> Unit = { product, type ->
                onUiEvent.invoke(
                    ProductUiEvent.ProductDetailsEvent(
                        ProductDetailsFragment.Args(
                            product.id,
                            ProductSource.ProductDetails,
                            recommendationType = type
                        )
                    )
                )
            }
            sl4.c0(created)
            created
        } else {
            value3
        }
        sl4.r(false)
        val sl5 = composer as SL
        sl5.S(1259205416)
        val invalid4 = sl5.g(onUiEvent)
        val it4 = sl5.I()
        val value5 = if (invalid4 || it4 === ML.a) {
            val created = ProductDetailsThunk(1, onUiEvent)
            sl5.c0(created)
            created
        } else {
            it4
        }
        val onViewAll =
            value5 as Function0<Unit>
        sl5.r(false)
        val sl6 = composer as SL
        sl6.S(1259209167)
        val invalid5 = sl6.g(onUiEvent)
        val it6 = sl6.I()
        val value6 = if (invalid5 || it6 === ML.a) {
            val created = ProductDetailsLambda(0, onUiEvent)
            sl6.c0(created)
            created
        } else {
            it6
        }
        sl6.r(false)
        RecommendationProductsData(
            recommendationBlockState,
            favoriteAction,
            favoriteActionAlt,
            value4 as (Product, RecommendationType?) -> Unit,
            onViewAll,
            value6 as (Product) -> Unit,
            androidx.compose.foundation.layout.a.l(td1.a, 0.0f, 16, 1),
            composer,
            1572864,
            0
        )
    }

    companion object {
        /**
         * Basket updates from a recommendation carry the quantity as a Double, so fractional
         * amounts pass through unchanged.
         */
        fun updateBasket(
            onUiEvent: (ProductUiEvent) -> Unit,
            product: Product,
            quantity: Double,
            type: RecommendationType?,
        ) {
            onUiEvent.invoke(
                ProductUiEvent.UpdateBasket(
                quantity, ProductSource.ProductDetails, product, type)
            )
        }

        /**
         * isFavorite is accepted but not put into the event. The event carries only the product id
         * and the input type.
         */
        fun toggleRecommendationFavorite(
            onUiEvent: (ProductUiEvent) -> Unit,
            product: Product,
            isFavorite: Boolean,
            type: FavoritesInputType,
        ) {
            onUiEvent.invoke(
                ProductUiEvent.ToggleRecommendationProductFavorite(product.id, type)
            )
        }

        fun onRecommendationsScrolled(onUiEvent: (ProductUiEvent) -> Unit) {
            onUiEvent.invoke(
                ProductUiEvent.OnUserScrolledRecommendations()
            )
        }

        /**
         * Manual quantity input uses RecommendationBlockProductDetails as the source, while basket
         * updates use ProductDetails.
         */
        fun onManualInput(onUiEvent: (ProductUiEvent) -> Unit, product: Product) {
            onUiEvent.invoke(
                ProductUiEvent.ManualInputEvent(product, ProductSource.RecommendationBlockProductDetails)
            )
        }
    }
}
