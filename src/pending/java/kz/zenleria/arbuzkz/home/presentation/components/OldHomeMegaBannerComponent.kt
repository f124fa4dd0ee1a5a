/*
 * Renders a single-product promotional banner for the home screen with Compose and turns the
 * user's input on it into HomeAction callbacks. The main composable stacks a header above a square
 * box. In that box the image is drawn first, then the label column, then a white bottom card with
 * the title, the description and a stepper. Taps on the image send a MegaBannerClick carrying
 * product-details arguments. Stepper events send UpdateProduct or ManualInputEvent, each tagged
 * with the mega-banner recommendation type and the Home source. The stepper state comes from the
 * product and is cached until the product's basket state or availability changes.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperView
import kz.zenleria.arbuzkz.home.domain.component.MegaBannerComponent
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.home.presentation.HomeAction
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Category
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductGroup
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.view.toStepperViewState
import unnamed.AppTheme
import unnamed.ZenleriaTheme
import unnamed.ItemDescriptionText

/**
 * Mega banner of the old home screen: a header, the product image with its labels and a card
 * with the product title, description and a stepper.
 */
@Composable
fun OldHomeMegaBannerComponent(
    component: MegaBannerComponent,
    onHomeAction: (HomeAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val product = component.product
    // The remember keys are basketState and isAvailable, so toStepperViewState runs again only
    // when one of them changes. A product that differs only in other fields, such as price, keeps
    // the earlier stepper state. The delegate is read-only here, so new keys are the only way the
    // state gets replaced.
    val stepperState by remember(product.basketState, product.isAvailable) {
        mutableStateOf(product.toStepperViewState())
    }
    Column(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth(),
    ) {
        // Only horizontal padding is applied, so the header sits flush against the box below,
        // whose own top padding supplies the 12dp gap.
        Text(
            text = component.header,
            style = ZenleriaTheme.typography.h2,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // aspectRatio comes before padding, so the whole box is square and the padding then insets
        // its content. For a 360dp-wide screen the box is 360 by 360 and the content area is 328
        // wide by 332 tall (360 minus 12 top minus 16 bottom).
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
        ) {
            // ImageRequest.Builder needs an Android Context, which is read from the composition
            // here.
            val context = LocalContext.current
            // The data source is component.image when it is non-null; otherwise the product's own
            // image is used. Scale.FILL fills the request size, and the error slot replaces a
            // failed load with a local drawable.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context)
                    .data(component.image ?: component.product.image)
                    .scale(Scale.FILL)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    // Opens product details without a ripple.
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // The destination arguments are built from component.product.id with the
                        // Home source and the MegaBanner referrer, so product details can tell
                        // that the visit came from this banner.
                        onHomeAction(
                            HomeAction.MegaBannerClick(
                                args = ProductDetailsFragment.Args(
                                    productId = component.product.id,
                                    source = ProductSource.Home,
                                    referrer = ProductReferrer.MegaBanner,
                                ),
                            ),
                        )
                    },
                error = {
                    Image(
                        painter = painterResource(id = R.drawable.wrong_picture_ic),
                        contentDescription = null,
                    )
                },
            )
            // Children of a Box draw in call order, so the labels paint over the image and the
            // card painted next sits over both.
            MegaBannerLabels(product)
            // The card is pinned to the bottom center, inset 8dp at each side and 13dp from the
            // bottom. clip comes before background so that the white fill takes the 12dp rounded
            // corners.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 8.dp,
                        end = 8.dp,
                        bottom = 13.dp,
                    )
                    .align(Alignment.BottomCenter)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.White),
            ) {
                // The title is limited to one centered line and ellipsized when it is too long.
                // The alignment is set both as a parameter and in the copied style.
                Text(
                    text = component.productTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 8.dp,
                            top = 12.dp,
                            end = 8.dp,
                        ),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ZenleriaTheme.typography.title.copy(
                        color = Color(0xFF4F4F4F),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    ),
                )
                // An empty productDescription on the component falls back to the product's
                // itemDescription rendered by ItemDescriptionText. Otherwise the component's text
                // is shown, centered and cut to two lines.
                if (component.productDescription.isEmpty()) {
                    ItemDescriptionText(
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 8.dp,
                                top = 4.dp,
                                end = 8.dp,
                            ),
                        component.product.itemDescription,
                    )
                } else {
                    Text(
                        text = component.productDescription,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 8.dp,
                                top = 4.dp,
                                end = 8.dp,
                            ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = ZenleriaTheme.typography.body.copy(textAlign = TextAlign.Center),
                    )
                }
                // The stepper reads the remembered state. Quantity changes are reported with the
                // product captured in this composition, while manual input uses the id of the
                // product the stepper hands back. The recommendation type is passed as the enum to
                // UpdateProduct but as its value to ManualInputEvent.
                StepperView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 8.dp,
                            bottom = 12.dp,
                        ),
                    state = stepperState,
                    product = component.product,
                    onQuantityChange = { qty: Double ->
                        onHomeAction(
                            HomeAction.UpdateProduct(
                                product = product,
                                quantity = qty,
                                source = ProductSource.Home,
                                recommendationType = RecommendationType.MEGA_BANNER,
                            ),
                        )
                    },
                    onManualInput = { prod: Product ->
                        onHomeAction(
                            HomeAction.ManualInputEvent(
                                productId = prod.id,
                                source = ProductSource.Home,
                                recommendationType = RecommendationType.MEGA_BANNER.value,
                            ),
                        )
                    },
                )
            }
        }
    }
}

/**
 * The preview passes a null image, which sends the image request to the mock product's image
 * field. It also sets a non-empty description, so the plain Text branch is the one shown.
 */
@Composable
@Preview(showBackground = true)
private fun HomeMegaBannerComponentPreview() {
    AppTheme {
        OldHomeMegaBannerComponent(
            component = MegaBannerComponent(
                image = null,
                product = generateMockProduct(id = "banner_product_id", isFavorite = true),
                header = "Header",
                productTitle = "Product title",
                productDescription = "Product description",
            ),
            onHomeAction = { _: HomeAction -> },
        )
    }
}

/**
 * Labels stacked over the top start corner of the banner image: every discount and friends
 * discount label is shown; a cashback label only when it is the product's only label.
 */
@Composable
private fun BoxScope.MegaBannerLabels(product: Product) {
    // The column is anchored to the top start of the enclosing BoxScope, 12dp in from the image
    // edges, with 4dp between stacked labels.
    Column(
        modifier = Modifier
            .align(Alignment.TopStart)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Labels render in list order, and label types not matched here render nothing. The
        // cashback check looks at the full label list, not only at the labels that are shown. For
        // example, [Discount, Cashback] shows only the discount, and [Cashback] alone shows the
        // cashback label.
        product.labels.forEach { label ->
            when (label) {
                is Product.Label.Discount -> LabelView.Discount(label.percent)
                is Product.Label.FriendsDiscount -> LabelView.FriendsDiscount(label)
                is Product.Label.Cashback -> {
                    if (product.labels.size == 1) {
                        LabelView.Cashback(label.value)
                    }
                }
                else -> Unit
            }
        }
    }
}

// Mock product for previews.
fun generateMockProduct(
    id: String,
    isFavorite: Boolean,
): Product = Product(
    id = id,
    price = 1000.0,
    oldPrice = 500.0,
    name = "",
    brandName = "",
    categories = Category("", "", null),
    itemDescription = "",
    groupId = "",
    group = ProductGroup.Product,
    basketState = BasketState.NotInBasket,
    isFavorite = isFavorite,
    isAvailable = false,
)
