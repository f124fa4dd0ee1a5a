/*
 * Builds the product details screen as one scrolling lazy list from a ProductDetailsState, and
 * composes nothing unless the product state is a successful load holding a Product. Each section
 * is its own lazy item, and many are added only when the product data, flags in the state or
 * RemoteConfig switches allow it. Nothing is handled here: every click is mapped to a
 * ProductUiEvent and passed up through onUiEvent. ProductInfoFields stacks the text-like product
 * fields inside one card with dividers between them. Two helpers decide whether the video button
 * and the recommendation block appear.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsState
import kz.zenleria.arbuzkz.product.details.presentation.ProductUiEvent
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.HtmlProductInfoField
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductDetailsDescriptionField
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductDetailsTextField
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductImagePager
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductNutritionTable
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductVisualContent
import kz.zenleria.arbuzkz.product.entity.Recommendations
import kotlinx.collections.immutable.toImmutableList
import kz.zenleria.arbuzkz.product.details.presentation.UserCanReviewProductState
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.FriendsBanner
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductDetailsCategory
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductDetailsCharacteristicsList
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductDetailsPrescriptionWarning
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductDetailsRatingView
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductDetailsTitle
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductDetailsTopInformationBadge
import kz.zenleria.arbuzkz.reviews.presentation.common.compose.ProductReviewSuggestion
import kz.zenleria.arbuzkz.reviews.presentation.common.compose.ThanksForReview
import unnamed.StringKey
import unnamed.TabState
import unnamed.formatPrice
import unnamed.formatNumber
import unnamed.stringResource

private const val PRODUCT_CATEGORY_POSITION = 4

/**
 * Thin horizontal rule inset 16dp on each side; ProductInfoFields draws it before every field
 * after the description, so the description never has one above it.
 */
@Composable
private fun ItemDivider() {
    Divider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = Color(0xFFE6E6E6)
    )
}

@Composable
fun ProductDetailsData(
    state: ProductDetailsState,
    onUiEvent: (ProductUiEvent) -> Unit
) {
    // The local val shadows the parameter; Loading, Failure, or a Success whose value is not a
    // Product all return early, so not even an empty list is composed.
    val product = when (val state = state.productState) {
        is TabState.Success -> state.value as? Product
        else -> null
    } ?: return
    // Remembered so the scroll position survives recomposition; the same state is also handed to
    // the image pager as lazyColumnState.
    val lazyListState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            // Always the first item; a null images list is passed on as null rather than as an
            // empty list.
            ProductImagePager(
                imageUrl = product.image,
                productPages = product.images?.toImmutableList(),
                labels = product.labels.toImmutableList(),
                productAvailable = product.isAvailable,
                onUiEvent = onUiEvent,
                lazyColumnState = lazyListState
            )
        }
        // True only when images holds at least one ProductVideo; zIndex 1f draws this item above
        // neighbouring list items where they overlap.
        if (checkVideoAvailable(product)) {
            item {
                Image(
                    painter = painterResource(id = R.drawable.ic_product_details_video_button),
                    contentDescription = "video button",
                    modifier = Modifier
                        .zIndex(1f)
                        .padding(horizontal = 16.dp)
                )
            }
        }
        item {
            // Counted pieces of a weighted product show the price for a piece and its weight
            // range; other products show the formatted display price plus "/" and the measure.
            val price = if (product.isWeightedChangedToCounted) {
                stringResource(
                    StringKey.StepperViewPriceForPieceFmt,
                    product.pieceWeightMin?.let { formatNumber(it) } ?: 0,
                    product.pieceWeightMax?.let { formatNumber(it) } ?: 0,
                )
            } else {
                formatPrice(product.displayPrice) + "/" + product.measure
            }
            ProductDetailsTitle(product.title, product.titleIcon, price, product.rating, onUiEvent)
        }
        // Copied into a local val so the null check below smart-casts inside the item lambda;
        // characteristics, productBonus and the fields in ProductInfoFields use the same pattern.
        val topInformationBadge = product.topInformationBadge
        // A null or empty badge adds no item at all, so no empty card or extra 16dp gap appears.
        if (topInformationBadge != null && topInformationBadge.isNotEmpty()) {
            item {
                RoundedCardContainer {
                    ProductDetailsTopInformationBadge(topInformationBadge)
                }
            }
        }
        // Whether the warning shows comes from the screen state, not from the product itself.
        if (state.prescriptionWarningVisible) {
            item {
                // A product with no pharmProperties, or no disclaimer text, gets an empty string;
                // the warning is still composed with empty text instead of being left out.
                ProductDetailsPrescriptionWarning(product.pharmProperties?.disclaimerText ?: "")
            }
        }
        item {
            // Always shown; a tap forwards the id the category view reports, wrapped in
            // ProductCategoryClicked.
            ProductDetailsCategory(
                product.category,
                { categoryId -> onUiEvent(ProductUiEvent.ProductCategoryClicked(categoryId)) },
                Modifier.padding(horizontal = 4.dp),
            )
        }
        item {
            // The write-review suggestion: stars while the user may review, thanks after a review.
            when (state.userCanReviewProduct) {
                is UserCanReviewProductState.CanReview -> RoundedCardContainer(Modifier.fillMaxWidth()) {
                    ProductReviewSuggestion(
                        Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                    ) { rating -> onUiEvent(ProductUiEvent.ProductWriteReviewClicked(rating)) }
                }
                is UserCanReviewProductState.ThanksForReview -> RoundedCardContainer(Modifier.fillMaxWidth()) {
                    ThanksForReview()
                }
                else -> Unit
            }
        }
        val characteristics = product.characteristics
        // A null or empty list skips the whole card.
        if (!characteristics.isNullOrEmpty()) {
            item {
                RoundedCardContainer(Modifier.fillMaxWidth()) {
                    ProductDetailsCharacteristicsList(characteristics.toImmutableList())
                }
            }
        }
        // Always added, because the description inside it is always rendered even when the
        // optional fields are all absent.
        item {
            RoundedCardContainer(Modifier.fillMaxWidth()) {
                ProductInfoFields(product, onUiEvent)
            }
        }
        // Both conditions are needed: the remote switch must be on and the product must have no
        // pharmProperties, so pharmacy products never show the rating view.
        if (RemoteConfig.getBoolean(RemoteConfig.Key.ProductReviewsEnabled) &&
            product.pharmProperties == null
        ) {
            item {
                ProductDetailsRatingView(
                    rating = product.rating,
                    onReviewsClick = { onUiEvent(ProductUiEvent.ProductReviewsClicked()) },
                )
            }
        }
        val productBonus = product.productBonus
        // Needs bonus data and a product without pharmProperties; the banner receives the
        // subscription flag, the friends discount, the bonus figures and both prices, and its
        // click sends NavigateToSubscriptionFlow.
        if (productBonus != null && product.pharmProperties == null) {
            item {
                FriendsBanner(
                    state.isSubscribed,
                    product.friendsDiscountInPercent(),
                    product.discountAmount,
                    productBonus.friendsBonusInPercent,
                    productBonus.friendsBonusAmount,
                    productBonus.defaultBonusInPercent,
                    productBonus.defaultBonusAmount,
                    product.priceActual,
                    product.priceSpecial,
                ) { onUiEvent(ProductUiEvent.NavigateToSubscriptionFlow()) }
            }
        }
        // See checkRecommendationsAvailable for the exact cases; when it is true the block is
        // placed last before the trailing space.
        if (checkRecommendationsAvailable(state.recommendationBlockState)) {
            item {
                RoundedCardContainer {
                    RecommendationsContent(state, onUiEvent)
                }
            }
        }
        item {
            // Leaves 100dp of blank space after the last section, on top of the 16dp item spacing.
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}

@Composable
private fun ProductInfoFields(
    product: Product,
    onUiEvent: (ProductUiEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        // The trimmed htmlDescription wins whenever it is non-null; itemDescription is used only
        // when htmlDescription is null, so a blank htmlDescription yields an empty string rather
        // than a fallback.
        val description = product.htmlDescription?.trim() ?: product.itemDescription
        ProductDetailsDescriptionField(description, Modifier)

        val castDescription = product.htmlComposition
        // Null or empty composition is skipped together with its divider; toggling the field sends
        // IngredientsClick with the value the field reports.
        if (!castDescription.isNullOrEmpty()) {
            ItemDivider()
            HtmlProductInfoField(
                label = stringResource(StringKey.ProductCompositionTitle),
                htmlContent = castDescription,
                onToggle = {
                    onUiEvent(ProductUiEvent.IngredientsClick(it))
                }
            )
        }

        val nutrition = product.nutrition
        // The table and its divider appear only when nutrition is non-null; taps on a value send
        // NutritionValueClick.
        if (nutrition != null) {
            ItemDivider()
            ProductNutritionTable(nutrition = nutrition) {
                onUiEvent(ProductUiEvent.NutritionValueClick(it))
            }
        }

        val storageConditions = product.htmlStorageConditions
        // Same rule as the composition field: null or empty storage text is skipped, and toggles
        // send StorageConditionClick.
        if (!storageConditions.isNullOrEmpty()) {
            ItemDivider()
            HtmlProductInfoField(
                label = stringResource(StringKey.ProductDetailsStorageCondition),
                htmlContent = storageConditions,
                onToggle = {
                    onUiEvent(ProductUiEvent.StorageConditionClick(it))
                }
            )
        }

        val country = product.producerCountry
        // Only null is checked here, so an empty country string would still produce a labelled
        // row.
        if (country != null) {
            ItemDivider()
            ProductDetailsTextField(
                label = stringResource(StringKey.ProductDetailsCountry),
                text = country,
                onValueChange = {
                    onUiEvent(ProductUiEvent.CountryClick(it))
                }
            )
        }

        val seller = product.merchant
        // A present merchant is shown under the seller label, and its taps are reported as
        // BrandClick.
        if (seller != null) {
            ItemDivider()
            ProductDetailsTextField(
                label = stringResource(StringKey.ProductDetailsSeller),
                text = seller,
                onValueChange = {
                    onUiEvent(ProductUiEvent.BrandClick(it))
                }
            )
        }
    }
}

// Hidden when the block failed or loaded without any products
private fun checkRecommendationsAvailable(
    recommendationBlockState: TabState
): Boolean {
    // Cases traced: switch off gives false; Failure gives false; Success holding Recommendations
    // with null or empty products gives false; Success holding any other type casts to null and
    // also gives false; Loading or any other state gives true, so the block is shown while still
    // loading.
    return RemoteConfig.getBoolean(RemoteConfig.Key.RecommendationBlockProductDetailsEnabled)
            && recommendationBlockState !is TabState.Failure
            && !(recommendationBlockState is TabState.Success
            && (recommendationBlockState.value as? Recommendations)?.products.isNullOrEmpty())
}

private fun checkVideoAvailable(product: Product): Boolean {
    val images = product.images
    // A null or empty list means no video, so the button is not added.
    if (images.isNullOrEmpty()) return false
    // Any ProductVideo anywhere in the list is enough; for example [photo, video] returns true and
    // [photo, photo] returns false.
    return images.firstOrNull {
        it is ProductVisualContent.ProductVideo
    } != null
}
