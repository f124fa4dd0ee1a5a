/*
 * Renders one product row on an order's details screen, and a fixed-size skeleton shown while that
 * row loads. OrderDetailsProductCardView puts the image on the left and a column on the right. The
 * column stacks a description, a cost-difference line and a cost-and-quantity line. The image and
 * the two cost lines pick their text, metadata source (order or shipment) and overlay by checking
 * which OrderProduct subtype they were given. OrderAgainState and product availability decide
 * whether a gray overlay covers the image, and availability alone decides whether the row reacts
 * to taps. The only state held is the remembered interaction source for the click ripple.
 */
package kz.zenleria.arbuzkz.product.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct
import kz.zenleria.arbuzkz.order.presentation.details.OrderAgainState
import kz.zenleria.arbuzkz.product.entity.Product

import unnamed.ZenleriaTextStyle
import unnamed.StringKey
import unnamed.loadingPlaceholder
import unnamed.stringResource
import unnamed.toCostString
import unnamed.toSizedImageUrl

@Composable
fun OrderDetailsProductCardView(
    withEnoughWalletBalance: Boolean,
    orderAgainState: OrderAgainState,
    orderProduct: OrderProduct,
    onProductSelected: (Product) -> Unit = {}
) {
    // The row is clickable only while product.isAvailable, so taps on unavailable products are
    // ignored. requiredHeight fixes the row at 114dp even if the parent offers a different height.
    // The interaction source is remembered so that recomposition keeps the same one.
    Row(
        modifier = Modifier
            .requiredHeight(114.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = orderProduct.product.isAvailable
            ) { onProductSelected(orderProduct.product) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // product image on the left
        ProductCardImage(
            orderAgainState = orderAgainState,
            orderProduct = orderProduct,
            modifier = Modifier
                .padding(top = 4.dp)
                .size(90.dp)
        )

        Spacer(modifier = Modifier.width(13.dp))

        // weight(1f) gives this column the width left after the 90dp image and the 13dp spacer.
        // Its 90dp height matches the image, and SpaceBetween pins the description to the top and
        // the cost line to the bottom, with the cost-difference row between them.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(90.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // The description is this row's only weighted child, so it takes the full row width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                ProductDescription(
                    product = orderProduct.product,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .weight(9f, fill = true)
                )
            }
            // The row returned here is still laid out when it draws no text, so it keeps its slot
            // in the SpaceBetween column.
            DisplayCostChange(
                withEnoughWalletBalance = withEnoughWalletBalance,
                orderProduct = orderProduct
            )
            DisplayProductCostDetails(
                orderProduct = orderProduct
            )
        }
    }
}

@Composable
fun DisplayProductCostDetails(
    orderProduct: OrderProduct
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 30.dp)
    ) {
        // Regular, NotFound and Replaced.Ordered show the cost from the order metadata; every
        // other subtype, such as WeightChanged or Replaced.Shipped, shows the shipment cost.
        // Missing metadata at either level leaves the text empty.
        val cost = when (orderProduct) {
            is OrderProduct.Replaced.Ordered,
            is OrderProduct.NotFound,
            is OrderProduct.Regular -> orderProduct.product.metaData?.order?.cost
            else -> orderProduct.product.metaData?.shipment?.cost
        }
        // Promotional products show their price in orange_friends instead of the item color.
        Text(
            text = cost?.toCostString().orEmpty(),
            modifier = Modifier
                .align(Alignment.CenterVertically),
            color = colorResource(if (orderProduct.product.isPromotional) R.color.orange_friends else R.color.item),
            textAlign = TextAlign.Center,
            style = ZenleriaTextStyle.H
        )
        Spacer(modifier = Modifier.size(5.dp))
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            text = getProductMeasureText(orderProduct = orderProduct),
            style = ZenleriaTextStyle.SH,
            color = Color(0xFFBDBDBD),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun getProductMeasureText(orderProduct: OrderProduct): String {
    // Replaced.Ordered and NotFound use the ordered quantity. Other subtypes use shipment metadata
    // and fall back to order metadata only when the whole shipment object is null, not when just
    // its quantity is.
    val quantity = when (orderProduct) {
        is OrderProduct.Replaced.Ordered,
        is OrderProduct.NotFound -> orderProduct.product.metaData?.order?.quantity
        else -> (orderProduct.product.metaData?.shipment ?: orderProduct.product.metaData?.order)?.quantity
    }
    // whole quantities are shown without the trailing ".0"
    var displayedQuantity: Number? = quantity
    // A quantity of 2.0 prints as "2.0", matches ".0" and becomes the Int 2; a quantity of 1.5 is
    // left as it is.
    if (displayedQuantity.toString().endsWith(".0")) {
        displayedQuantity = quantity?.toInt()
    }
    // The WeightChanged branch does not use displayedQuantity. It passes the raw shipment and
    // order quantities through toString, so a value of 2.0 stays "2.0". The measure goes into the
    // formatted string and is also appended after a space.
    return if (orderProduct is OrderProduct.WeightChanged) {
        stringResource(
            StringKey.ProductWeightChangedValues,
            orderProduct.product.metaData?.shipment?.quantity.toString(),
            orderProduct.product.measure,
            orderProduct.product.metaData?.order?.quantity.toString()
        ) + " " + orderProduct.product.measure
    } else {
        val measure = orderProduct.product.measure
        "$displayedQuantity $measure"
    }
}

@Composable
private fun DisplayCostChange(
    withEnoughWalletBalance: Boolean,
    orderProduct: OrderProduct
) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Nothing is drawn when the wallet balance is insufficient, and nothing is drawn for
        // subtypes other than the three below.
        if (withEnoughWalletBalance)
            when (orderProduct) {
                is OrderProduct.WeightChanged -> {
                    // Overpayment is shown in orange_friends; any other difference is shown in the
                    // accent color.
                    Text(
                        text = orderProduct.costDifference,
                        color = colorResource(
                            if (orderProduct.isOverpayment) R.color.orange_friends else R.color.accent
                        ),
                        style = ZenleriaTextStyle.Body,
                    )
                }

                is OrderProduct.Replaced.Shipped -> {
                    // For Replaced.Shipped both fields are nullable. A null difference shows as an
                    // empty string, and a null isOverpayment counts as false, which gives the
                    // accent color.
                    Text(
                        text = orderProduct.costDifference ?: "",
                        color = colorResource(
                            if (orderProduct.isOverpayment == true) R.color.orange_friends else R.color.accent
                        ),
                        style = ZenleriaTextStyle.Body,
                    )
                }

                is OrderProduct.NotFound -> {
                    Text(
                        text = orderProduct.costDifference,
                        color = colorResource(
                            if (orderProduct.isOverpayment) R.color.orange_friends else R.color.accent
                        ),
                        style = ZenleriaTextStyle.Body,
                    )
                }

                else -> {}
            }
    }
}

/**
 * The skeleton mirrors the real card's layout: a 90dp image box, a 13dp gap, two short text bars
 * at the top and a price bar at the bottom, inside a fixed 375x114dp area.
 */
@Composable
fun OrderDetailsProductCardViewLoading() {
    Row(
        modifier = Modifier
            .requiredSize(375.dp, 114.dp)
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Box(
            modifier = Modifier
                .size(90.dp)
                .loadingPlaceholder(10.dp)
        )

        Spacer(modifier = Modifier.size(13.dp))

        // fillMaxSize takes whatever space remains after the image box and spacer. SpaceBetween
        // separates the text bars from the price bar.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .size(216.dp, 13.dp)
                        .loadingPlaceholder(20.dp)
                )

                Spacer(modifier = Modifier.size(3.dp))

                Box(
                    modifier = Modifier
                        .size(15.dp, 13.dp)
                        .loadingPlaceholder(20.dp)
                )
            }

            Box(
                modifier = Modifier
                    .size(110.dp, 20.dp)
                    .loadingPlaceholder(16.dp)
            )
        }
    }
}

@Composable
private fun ProductCardImage(
    orderAgainState: OrderAgainState,
    orderProduct: OrderProduct,
    modifier: Modifier = Modifier
) {
    val product = orderProduct.product
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color.Transparent, RoundedCornerShape(10.dp))
    ) {
        // the image is requested at twice the displayed size
        val size = with(LocalDensity.current) {
            (90.dp * 2).toPx().toInt()
        }
        // A null or empty image skips the network request and paints the local placeholder.
        // Otherwise the async request shows that same placeholder while loading and on error.
        val painter: Painter = if (!product.image.isNullOrEmpty()) {
            rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(product.image.toSizedImageUrl(size, size))
                    .placeholder(R.drawable.ic_product_card_placeholder)
                    .error(R.drawable.ic_product_card_placeholder)
                    .build()
            )
        } else {
            painterResource(R.drawable.ic_product_card_placeholder)
        }
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // Only Replaced.Ordered counts as modified.
        val isModified = orderProduct is OrderProduct.Replaced.Ordered
        // The overlay is composed after the Image inside the same Box, so it draws on top. In the
        // Enabled state the overlay depends only on availability, whatever the subtype. In the
        // Disabled state it depends only on the subtype, whatever the availability.
        when (orderAgainState) {
            is OrderAgainState.Enabled -> {
                if (!product.isAvailable) {
                    ProductUnavailableOverlayContent(
                        productUnavailableText = stringResource(StringKey.ProductTakenAway)
                    )
                }
            }

            is OrderAgainState.Disabled -> {
                if (orderProduct is OrderProduct.NotFound || isModified) {
                    ProductUnavailableOverlayContent(
                        productUnavailableText = stringResource(StringKey.ProductOutOfStock)
                    )
                }
            }
        }
    }
}

/**
 * Promotional products get the gift label and a spacer above the title, and their measure line is
 * hidden. The title is limited to two lines and turns light gray when the product is unavailable.
 */
@Composable
private fun ProductDescription(
    product: Product,
    modifier: Modifier = Modifier
) {
    Column(
        modifier
    ) {
        if (product.isPromotional) {
            LabelView.Gift()
            Spacer(Modifier.size(8.dp))
        }

        Text(
            product.title,
            modifier = Modifier.fillMaxWidth(),
            style = ZenleriaTextStyle.Body,
            color = if (product.isAvailable) Color(0xFF4F4F4F) else Color(0xFFBDBDBD),
            textAlign = TextAlign.Start,
            maxLines = 2
        )

        if (!product.isPromotional) {
            Text(
                product.measure,
                modifier = Modifier.fillMaxWidth(),
                style = ZenleriaTextStyle.Body,
                color = Color(0xFFBDBDBD),
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        }
    }
}

/**
 * The overlay fills its parent with gray at 80% opacity in the same 10dp rounded shape as the
 * image clip. The text is centered in white.
 */
@Composable
private fun ProductUnavailableOverlayContent(
    productUnavailableText: String
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Color(0xFFBDBDBD).copy(alpha = .8f),
                RoundedCornerShape(10.dp)
            )
    ) {
        Text(
            text = productUnavailableText,
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = ZenleriaTextStyle.Body
        )
    }
}
