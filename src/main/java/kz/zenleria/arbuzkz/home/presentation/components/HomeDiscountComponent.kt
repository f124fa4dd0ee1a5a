/*
 * Renders a discount banner: a yellow rounded card with the discount title and optional
 * minimum-amount note on the left and the promo code on the right. HomeDiscountComponent builds
 * the texts from the DiscountComponent fields and tags two columns by layout id.
 * buildDiscountConstraintSet positions those ids. The id strings "discountColumn" and
 * "promoColumn" must match in both functions, or the columns lose their constraints.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import unnamed.StringResources
import unnamed.appTypography
import unnamed.stringResource

@Composable
fun HomeDiscountComponent(component: Component.DiscountComponent) {
    // An asterisk is appended only when a minimum amount applies, pointing to the note under the
    // title; for example, a discount of 10 with a minimum becomes "10*".
    val suffix = if (component.hasMinAmount) "*" else ""
    val discountValue = "${component.discount}$suffix"
    val constraints = ConstraintSet { buildDiscountConstraintSet() }

    // Modifier order matters: the white background and 16 dp horizontal padding come before the
    // yellow rounded background, so a white margin surrounds the card, and the final padding
    // insets the content inside the yellow area, which is at least 68 dp tall.
    ConstraintLayout(
        constraints,
        Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFFFFF))
            .padding(horizontal = 16.dp)
            .background(Color(0xFFFED362), RoundedCornerShape(10.dp))
            .heightIn(min = 68.dp)
            .padding(start = 12.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
    ) {
        Column(
            modifier = Modifier.layoutId("discountColumn")
        ) {
            // Delivery discounts use a fixed title without the value, and every other type formats
            // discountValue into the title.
            Text(
                text = if (component.type == Discount.Type.DELIVERY) stringResource(StringResources.QrDiscountDeliveryBannerTitle)
                    else stringResource(StringResources.QrDiscountBannerTitle, discountValue),
                style = appTypography.heading.copy(
                    color = Color(0xFFFFFFFF),
                    fontSize = 19.sp,
                    fontStyle = FontStyle.Italic
                )
            )
            // The note and its spacer are added only when hasMinAmount is true, which keeps them
            // in step with the asterisk.
            if (component.hasMinAmount) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(StringResources.QrDiscountBannerInfo, component.minAmount),
                    style = appTypography.caption.copy(
                        color = Color(0xFF7F6931),
                        fontSize = 10.sp
                    )
                )
            }
        }

        Column(
            modifier = Modifier.layoutId("promoColumn"),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(StringResources.QrDiscountBannerPromocode),
                style = appTypography.caption
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The code is shown uppercased whatever case it is stored in.
            LabelView.PromoCode(component.promocode.uppercase())
        }
    }
}

private fun ConstraintSetScope.buildDiscountConstraintSet() {
    val discountColumn = createRefFor("discountColumn")
    val promoColumn = createRefFor("promoColumn")
    // These guidelines add 12 dp at the start and 4 dp at the end on top of the container padding.
    val startGuideline = createGuidelineFromStart(12.dp)
    val endGuideline = createGuidelineFromEnd(4.dp)

    constrain(discountColumn) {
        height = Dimension.wrapContent
        // With fillToConstraints, the discount column takes the width left between the start
        // guideline and the promo column, so long titles wrap instead of overlapping the code.
        width = Dimension.fillToConstraints
        top.linkTo(parent.top)
        start.linkTo(startGuideline)
        bottom.linkTo(parent.bottom)
        end.linkTo(promoColumn.start)
    }

    constrain(promoColumn) {
        width = Dimension.wrapContent
        height = Dimension.wrapContent
        end.linkTo(endGuideline)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }

    // The packed chain keeps the promo column directly after the discount column, since its own
    // block sets no start link.
    createHorizontalChain(discountColumn, promoColumn, chainStyle = ChainStyle.Packed)
}
