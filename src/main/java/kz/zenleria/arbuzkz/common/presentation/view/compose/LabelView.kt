/*
 * Builds the small rounded badges and chips used across the app: discounts, friends prices,
 * cashback, gift, local, new, paid and unpaid, promo codes, bread crumbs and characteristic tags.
 * Most entries pick a localized text, colours, a typography copy and a shape, then pass them to
 * the shared LabelView composable. The rest draw a Text or Row directly with their own background
 * and padding. Text comes from localizedString keys, from caller strings or, in CustomLabel, from
 * server HTML that Html.fromHtml parses and the Spanned.toAnnotatedString extension at the end
 * converts. Many badges take an isGrid-like flag that swaps full 9–10dp rounding for rounding on
 * the end corners only.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductLabel
import unnamed.AppFonts
import unnamed.AppLanguage
import unnamed.BreadCrumbArrow
import unnamed.TextKey
import unnamed.accentFontFamily
import unnamed.appTypography
import unnamed.colorFromHex
import unnamed.formatDecimal
import unnamed.formatPrice
import unnamed.localizedString
import unnamed.nonScaledSp

/**
 * Holds no data between calls: every member is a composable function or a nested type.
 */
object LabelView {

    /**
     * Tells LabelView on which side of the text to draw its icon; within this object only Friends
     * passes one, choosing End.
     */
    sealed class IconPosition {
        object Start : IconPosition()
        object End : IconPosition()
    }

    /**
     * Renders a label described by the server: the text may contain HTML, colours arrive as hex
     * strings, and the font is fixed at 10sp Medium on one ellipsized line.
     */
    @Composable
    fun CustomLabel(
        data: ShelfProductLabel,
        modifier: Modifier = Modifier,
    ) {
        val labelText = data.text
        // Null or empty text emits nothing, so the caller's modifier, background and padding are
        // not laid out either.
        if (labelText.isNullOrEmpty()) return

        val labelShape = remember { RoundedCornerShape(12.dp) }
        // Held in state, but nothing in this function writes it, so the size stays 10sp; there is
        // no shrink-on-overflow callback like the one in MainCharacteristicLabel.
        val textSize2 = remember { mutableStateOf(10.sp) }
        // Missing colours become empty strings before the call, so colorFromHex always gets a
        // non-null argument.
        val labelBgColor = colorFromHex(data.backgroundColor.orEmpty())
        val labelTextColor = colorFromHex(data.textColor.orEmpty())

        // FROM_HTML_MODE_COMPACT exists from API 24 (N); older devices use the deprecated
        // one-argument overload, hence the suppression. Both branches return a Spanned that is
        // converted below.
        val labelTextAnnotated = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(labelText, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(labelText)
        }

        // The HTML spans become Compose styles here; span kinds that toAnnotatedString does not
        // handle are dropped and their text stays plain.
        Text(
            text = labelTextAnnotated.toAnnotatedString(),
            modifier = modifier
                .wrapContentWidth()
                .background(
                    color = labelBgColor,
                    shape = labelShape,
                )
                .padding(horizontal = 4.dp, vertical = 2.dp),
            color = labelTextColor,
            fontSize = textSize2.value,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * Shows a dark grey minus-percent badge: value 15 renders as "−15%" with the Unicode minus
     * sign U+2212 rather than a hyphen. The number is inserted as is, so a negative value shows
     * two signs.
     */
    @Composable
    fun Discount(
        value: Int,
        isGrid: Boolean = false,
        modifier: Modifier = Modifier,
    ) {
        // With isGrid only the end corners are rounded, so the start edge is square. remember has
        // no key, so the shape chosen on first composition is kept even if isGrid later changes at
        // this call site.
        val shape = remember {
            if (isGrid) {
                RoundedCornerShape(topEnd = 9.dp, bottomEnd = 9.dp)
            } else {
                RoundedCornerShape(9.dp)
            }
        }

        // The positional arguments follow the order that Local names them: modifier, text, text
        // colour, text style, background and shape.
        LabelView(
            modifier.height(18.dp),
            "\u2212$value%",
            Color.White,
            appTypography.label.copy(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.discount,
            ),
            Color(0xFF4F4F4F),
            shape,
        )
    }

    /**
     * Same dark badge as Discount, but it takes ready-made text and uses 10dp rounding instead of
     * 9dp.
     */
    @Composable
    fun DiscountText(
        text: String,
        isGrid: Boolean = false,
        modifier: Modifier = Modifier,
    ) {
        val shape = remember {
            if (isGrid) {
                RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp)
            } else {
                RoundedCornerShape(10.dp)
            }
        }

        LabelView(
            modifier.height(18.dp),
            text,
            Color.White,
            appTypography.label.copy(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.discount,
            ),
            Color(0xFF4F4F4F),
            shape,
        )
    }

    /**
     * Builds a friends-discount sentence from the localized template plus the accented friends
     * word, on the secondary colour. The shape rules match Discount, except that isGrid rounds the
     * end corners by 10dp.
     */
    @Composable
    fun FriendsDiscount(
        discount: Product.Label.FriendsDiscount,
        isGrid: Boolean = false,
        modifier: Modifier = Modifier,
    ) {
        val shape = remember {
            if (isGrid) {
                RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp)
            } else {
                RoundedCornerShape(9.dp)
            }
        }

        // Weighted goods show the price for the minimum step: a quantityMinStep of 0.5 and a price
        // of 1990 give 995. Other goods show the price unchanged.
        val price = if (discount.isProductWeighted) {
            discount.quantityMinStep * discount.price
        } else {
            discount.price
        }

        val discountFormatted = buildAnnotatedString {
            // Math.rint rounds to the nearest whole value and sends ties to the even one, so 300.5
            // becomes 300 and 301.5 becomes 302 before formatPrice.
            append(localizedString(TextKey.LabelDiscountForFriendsFmt, formatPrice(Math.rint(price))))
            append(" ")
            // The pushed style is never popped, so the italic accent style covers everything
            // appended after it, including the Kazakh suffix below.
            pushStyle(SpanStyle(fontStyle = FontStyle.Italic, fontFamily = accentFontFamily()))
            append(localizedString(TextKey.LabelFriends))

            val lang = AppLanguage.current.value.code

            // A separate For word is appended after the friends word only for the "kk" language
            // code; in all other languages the sentence ends with the friends word.
            if (lang == "kk") {
                append(" ")
                append(localizedString(TextKey.For))
            }
        }

        // Height has only a minimum and maxLines is not set, so the longer sentence can wrap onto
        // several lines.
        Text(
            text = discountFormatted,
            modifier = modifier
                .heightIn(min = 18.dp)
                .background(
                    color = colorResource(R.color.secondary),
                    shape = shape,
                )
                .padding(horizontal = 7.dp, vertical = 2.dp),
            color = colorResource(R.color.item),
            fontSize = nonScaledSp(12.sp),
            textAlign = TextAlign.Start,
            style = appTypography.label,
        )
    }

    /**
     * Percent variant of the friends discount. Both text parts are formatted with the same
     * percent, and the whole string is italic because the style is pushed before anything is
     * appended.
     */
    @Composable
    fun FriendsDiscountPercent(modifier: Modifier = Modifier, percent: Int, isGrid: Boolean = false) {
        // Unlike most badges here, isGrid does not change the shape; it only selects the shorter
        // texts.
        val shape = remember { RoundedCornerShape(9.dp) }

        val discountFormatted = buildAnnotatedString {
            pushStyle(SpanStyle(fontStyle = FontStyle.Italic, fontFamily = accentFontFamily()))
            // The two parts are appended back to back with no separator, so any spacing between
            // them must come from the strings themselves.
            if (isGrid) {
                append(localizedString(TextKey.LabelDiscountForFriendsPercentFmtShortP1, percent))
                append(localizedString(TextKey.LabelDiscountForFriendsPercentFmtShortP2, percent))
            } else {
                append(localizedString(TextKey.LabelDiscountForFriendsPercentFmtP1, percent))
                append(localizedString(TextKey.LabelDiscountForFriendsPercentFmtP2, percent))
            }

            val lang = AppLanguage.current.value.code

            if (lang == "kk") {
                append(" " + localizedString(TextKey.For))
            }
        }

        Text(
            text = discountFormatted,
            modifier = modifier
                .heightIn(min = 20.dp)
                .background(
                    color = colorResource(R.color.secondary),
                    shape = shape,
                )
                .padding(horizontal = 5.dp, vertical = 4.dp),
            color = colorResource(R.color.item),
            fontSize = nonScaledSp(12.sp),
            textAlign = TextAlign.Start,
            style = appTypography.label,
        )
    }

    /**
     * Here isGrid defaults to true, the reverse of the other badges. When it is false, the chip
     * switches to a light grey background with grey text.
     */
    @Composable
    fun FriendsDiscountSimple(text: String, isGrid: Boolean = true, modifier: Modifier = Modifier) {
        val shape = remember { RoundedCornerShape(9.dp) }

        Text(
            text = text,
            modifier = modifier
                .heightIn(min = 18.dp)
                .background(
                    color = if (isGrid) colorResource(R.color.secondary) else Color(0xFFF5F5F5),
                    shape = shape,
                )
                .padding(horizontal = 7.dp, vertical = 2.dp),
            color = if (isGrid) colorResource(R.color.item) else Color(0xFF828282),
            fontSize = nonScaledSp(12.sp),
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = appTypography.label,
        )
    }

    /**
     * The price enters the template with a leading plus sign, followed by formatDecimal's output,
     * and the accented friends word comes after a space.
     */
    @Composable
    fun FriendsPrice(modifier: Modifier = Modifier, price: Double) {
        val priceFormatted = buildAnnotatedString {
            append(localizedString(TextKey.LabelPriceForFriendsFmt, "+${formatDecimal(price)}"))
            append(" ")
            pushStyle(SpanStyle(fontStyle = FontStyle.Italic, fontFamily = accentFontFamily()))
            append(localizedString(TextKey.LabelFriends))
        }

        // Only the text colour and background are passed by position and name, so the style, shape
        // and height come from LabelView's defaults.
        LabelView(
            modifier,
            priceFormatted,
            Color(0xFF4F4F4F),
            backgroundColor = colorResource(R.color.secondary),
        )
    }

    /**
     * Fixed italic friends label with the smile icon drawn after the text, on the secondary
     * background.
     */
    @Composable
    fun Friends(
        modifier: Modifier = Modifier,
    ) {
        LabelView(
            modifier.height(18.dp),
            localizedString(TextKey.LabelFriends),
            Color(0xFF4F4F4F),
            appTypography.label.copy(
                fontWeight = FontWeight.Medium,
                fontStyle = FontStyle.Italic,
                fontFamily = accentFontFamily(),
            ),
            colorResource(R.color.secondary),
            painterResource(R.drawable.icons_system_friends_smile),
            IconPosition.End,
        )
    }

    /**
     * withPercent squares the start corners, like isGrid elsewhere. The Modifier is created here,
     * so callers cannot add their own.
     */
    @Composable
    fun Cashback(
        text: String,
        withPercent: Boolean = false,
    ) {
        val shape = remember {
            if (withPercent) {
                RoundedCornerShape(topEnd = 9.dp, bottomEnd = 9.dp)
            } else {
                RoundedCornerShape(9.dp)
            }
        }
        LabelView(
            Modifier.height(18.dp),
            text,
            Color.White,
            appTypography.label.copy(fontSize = nonScaledSp(12.sp)),
            Color(0xFFF66CF0),
            shape,
        )
    }

    /**
     * The icon is tinted white through iconColor to match the text on the orange background; the
     * shape is left to LabelView's default.
     */
    @Composable
    fun Gift() {
        LabelView(
            Modifier.height(18.dp),
            localizedString(TextKey.LabelGift),
            Color.White,
            appTypography.label,
            colorResource(R.color.orange_friends),
            painterResource(R.drawable.icons_category_gift),
            iconColor = Color.White,
        )
    }

    /**
     * Takes no modifier and sets no height, so its size comes only from the text, the style and
     * LabelView's defaults. The flag only squares the start corners.
     */
    @Composable
    fun Local(
        withGiftAndInfluencer: Boolean = false,
    ) {
        val shape = remember {
            if (withGiftAndInfluencer) {
                RoundedCornerShape(topEnd = 9.dp, bottomEnd = 9.dp)
            } else {
                RoundedCornerShape(9.dp)
            }
        }

        LabelView(
            text = localizedString(TextKey.LabelLocal),
            color = Color.White,
            textStyle = appTypography.label.copy(fontSize = nonScaledSp(12.sp)),
            backgroundColor = Color(0xFFF0AE2E),
            shape = shape,
        )
    }

    /**
     * Modifier order matters here: background and clip come before clickable, so the ripple stays
     * inside the rounded shape. Padding comes after clickable, so the padded area also reacts to
     * taps.
     */
    @Composable
    fun BreadCrumbs(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
        Row(
            modifier = modifier
                .heightIn(min = 18.dp)
                .background(
                    color = Color(0xFFFFFFFF),
                    shape = RoundedCornerShape(9.dp),
                )
                .clip(RoundedCornerShape(9.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClick,
                )
                .padding(horizontal = 10.dp, vertical = 5.dp),
        ) {
            Text(
                text = text,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = Color(0xFF4F4F4F),
                textAlign = TextAlign.Start,
                style = appTypography.breadCrumbs,
            )
        }
    }

    /**
     * The caller's modifier goes on the outer Row, which places the grey chip and an optional
     * arrow side by side.
     */
    @Composable
    fun BreadCrumbsOld(modifier: Modifier = Modifier, text: String, isClickable: Boolean, onClick: () -> Unit) {
        Row(modifier = modifier) {
            Row(
                modifier = Modifier
                    .heightIn(min = 18.dp)
                    .background(
                        color = Color(0xFFF5F5F5),
                        shape = RoundedCornerShape(9.dp),
                    )
                    .clip(RoundedCornerShape(9.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onClick,
                    )
                    .padding(horizontal = 10.dp, vertical = 5.dp),
            ) {
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = Color(0xFF4F4F4F),
                    textAlign = TextAlign.Start,
                    style = appTypography.label,
                )
            }

            // isClickable only controls the arrow. The chip above stays clickable and calls
            // onClick either way.
            if (isClickable) {
                BreadCrumbArrow(
                    Modifier
                        .align(Alignment.CenterVertically)
                        .size(16.dp),
                    Color(0xFFF5F5F5),
                    3,
                )
            }
        }
    }

    /**
     * Grey text on the just_grey background; like most fixed labels here, its height is pinned to
     * 18dp.
     */
    @Composable
    fun Canceled(
    ) {
        LabelView(
            Modifier.height(18.dp),
            localizedString(TextKey.LabelCanceled),
            Color(0xFF828282),
            appTypography.label,
            colorResource(R.color.just_grey),
        )
    }

    @Composable
    fun Sale(
    ) {
        LabelView(
            Modifier.height(18.dp),
            localizedString(TextKey.LabelSale),
            Color.White,
            appTypography.label,
            colorResource(R.color.favorites),
        )
    }

    /**
     * Green label; isGrid squares the start corners, and the shape is remembered without a key, as
     * in Discount.
     */
    @Composable
    fun New(isGrid: Boolean = false) {
        val shape = remember {
            if (isGrid) {
                RoundedCornerShape(topEnd = 9.dp, bottomEnd = 9.dp)
            } else {
                RoundedCornerShape(9.dp)
            }
        }
        LabelView(
            Modifier.height(18.dp),
            localizedString(TextKey.LabelNew),
            Color.White,
            appTypography.label.copy(fontSize = nonScaledSp(12.sp)),
            colorResource(R.color.secondary_green),
            shape,
        )
    }

    /**
     * Paid and Unpaid differ only in their text key and background colour: a fixed green here and
     * the errors colour there.
     */
    @Composable
    fun Paid() {
        LabelView(
            Modifier.height(18.dp),
            localizedString(TextKey.LabelPaid),
            Color.White,
            appTypography.label,
            Color(0xFF53C95A),
        )
    }

    @Composable
    fun Unpaid() {
        LabelView(
            Modifier.height(18.dp),
            localizedString(TextKey.LabelUnpaid),
            Color.White,
            appTypography.label,
            colorResource(R.color.errors),
        )
    }

    /**
     * At 28dp this is taller than the other badges, and it forces a normal font style on a copy of
     * the promoCode typography.
     */
    @Composable
    fun PromoCode(promoCode: String) {
        LabelView(
            Modifier.height(28.dp),
            promoCode,
            Color.White,
            appTypography.promoCode.copy(fontStyle = FontStyle.Normal),
            Color(0xFFF0AE2E),
        )
    }

    /**
     * Translucent white tag with violet text on one line, which can shrink once from 12sp to 10sp
     * when the text does not fit.
     */
    @Composable
    fun MainCharacteristicLabel(
        text: String,
        modifier: Modifier = Modifier,
        onClick: (() -> Unit)? = null,
    ) {
        val shape = remember { RoundedCornerShape(12.dp) }
        // remember has no key, so once it switches to 10sp the size stays small at this call site,
        // even if the text later becomes shorter.
        val textSize = remember { mutableStateOf(12.sp) }
        // clickable is added only when onClick is given. It sits before padding, so the padded
        // area is tappable too.
        val textModifier = modifier
            .wrapContentWidth()
            .heightIn(min = 20.dp)
            .background(
                color = Color(0xFFFFFFFF).copy(alpha = 0.7f),
                shape = shape,
            )
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 8.dp, vertical = 4.dp)

        // Shrinks the text to 10sp as soon as it no longer fits
        val onTextLayout = remember(onClick) {
            { it: TextLayoutResult ->
                if (it.hasVisualOverflow) {
                    // Writing the state recomposes the Text at 10sp. If the text still overflows,
                    // the ellipsis truncates it and the value is already 10sp, so no further size
                    // change follows.
                    textSize.value = 10.sp
                }
            }
        }

        Text(
            text = text,
            modifier = textModifier,
            color = Color(0xFF9085FF),
            fontSize = textSize.value,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            onTextLayout = onTextLayout,
        )
    }

    /**
     * Converts an android.text.Spanned into Compose text. The plain characters are copied first,
     * then each supported span is applied again over the same index range, which lines up because
     * the text is copied unchanged.
     */
    @Composable
    fun Spanned.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
        append(toString())

        // Asking for Any returns spans of every type; only the kinds matched below change the
        // result.
        getSpans(0, length, Any::class.java).forEach {
            val start = getSpanStart(it)
            val end = getSpanEnd(it)
            // The when has no else branch, so unmatched spans are skipped without effect. A
            // ForegroundColorSpan passes its ARGB int straight to Color.
            when (it) {
                is StyleSpan -> when (it.style) {
                    // A StyleSpan whose style is NORMAL or any value other than the three below
                    // adds nothing.
                    Typeface.BOLD -> addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = start,
                        end = end,
                    )
                    Typeface.ITALIC -> addStyle(
                        style = SpanStyle(fontStyle = FontStyle.Italic),
                        start = start,
                        end = end,
                    )
                    // BOLD_ITALIC is mapped to both weight and style in a single SpanStyle.
                    Typeface.BOLD_ITALIC -> addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                        start = start,
                        end = end,
                    )
                }
                is UnderlineSpan -> addStyle(
                    style = SpanStyle(textDecoration = TextDecoration.Underline),
                    start = start,
                    end = end,
                )
                is ForegroundColorSpan -> addStyle(
                    style = SpanStyle(color = Color(it.foregroundColor)),
                    start = start,
                    end = end,
                )
            }
        }
    }
}
