/*
 * Draws a small filled label: one text, with an optional 12dp icon before or after it, on a
 * background with rounded corners. Each of the four public LabelView overloads takes either a
 * String or an AnnotatedString, and each forwards to the private LabelView, which builds a single
 * Row. Only the first overload can tint its icon, and only the second can change the 9dp corner
 * shape. The preview functions at the end render sample labels inside AppTheme, using colors from
 * UiKit().palette.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import unnamed.AppTheme
import unnamed.currentTextStyleHolder
import unnamed.UiKit

/**
 * A label view.
 *
 * @param modifier The Modifier to be applied to the label view.
 * @param text The text to be displayed in the label view.
 * @param color The color of the text in the label view.
 * @param textStyle The style of the text in the label view.
 * @param backgroundColor The background color of the label view.
 * @param icon The icon to be displayed in the label view.
 * @param iconPosition The position of the icon in the label view (optional).
 * @param iconColor The tint of the icon in the label view (optional).
 */
@Composable
fun LabelView(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    textStyle: TextStyle = currentTextStyleHolder().textStyle,
    backgroundColor: Color,
    icon: Painter,
    iconPosition: LabelView.IconPosition = LabelView.IconPosition.Start,
    iconColor: Color? = null,
) {
    // Passes annotatedText = null explicitly so the private overload renders stringText. The shape
    // is not forwarded, so icon labels built here always keep the 9dp default corners.
    LabelView(
        modifier = modifier,
        stringText = text,
        annotatedText = null,
        textColor = color,
        textStyle = textStyle,
        backgroundColor = backgroundColor,
        icon = icon,
        iconPosition = iconPosition,
        iconColor = iconColor,
    )
}

/**
 * Label from a String with no icon. This is the only public overload that accepts a shape, such as
 * a different RoundedCornerShape radius.
 */
@Composable
fun LabelView(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    textStyle: TextStyle = currentTextStyleHolder().textStyle,
    backgroundColor: Color,
    shape: Shape = RoundedCornerShape(9.dp),
) {
    // No icon or iconPosition is passed, so both stay null in the private overload and neither
    // icon branch runs.
    LabelView(
        modifier = modifier,
        stringText = text,
        annotatedText = null,
        textColor = color,
        textStyle = textStyle,
        backgroundColor = backgroundColor,
        shape = shape
    )
}

/**
 * Label from an AnnotatedString with an icon. It has no iconColor parameter, so the icon is drawn
 * in the painter's own colors, untinted.
 */
@Composable
fun LabelView(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color,
    textStyle: TextStyle = currentTextStyleHolder().textStyle,
    backgroundColor: Color,
    icon: Painter,
    iconPosition: LabelView.IconPosition = LabelView.IconPosition.Start,
) {
    // stringText is left at its null default. annotatedText takes priority in the Text call
    // anyway.
    LabelView(
        modifier = modifier,
        annotatedText = text,
        textColor = color,
        textStyle = textStyle,
        backgroundColor = backgroundColor,
        icon = icon,
        iconPosition = iconPosition
    )
}

/**
 * Label from an AnnotatedString with no icon, using the default 9dp shape.
 */
@Composable
fun LabelView(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color,
    textStyle: TextStyle = currentTextStyleHolder().textStyle,
    backgroundColor: Color,
) {
    LabelView(
        modifier = modifier,
        annotatedText = text,
        textColor = color,
        textStyle = textStyle,
        backgroundColor = backgroundColor,
    )
}

/**
 * Shared body behind all public overloads, each of which sets exactly one of stringText and
 * annotatedText. An icon is drawn only when both icon and iconPosition are non-null, so a painter
 * with a null position shows nothing.
 */
@Composable
private fun LabelView(
    modifier: Modifier = Modifier,
    stringText: String? = null,
    annotatedText: AnnotatedString? = null,
    textColor: Color,
    textStyle: TextStyle = currentTextStyleHolder().textStyle,
    backgroundColor: Color,
    icon: Painter? = null,
    iconPosition: LabelView.IconPosition? = null,
    iconColor: Color? = null,
    shape: Shape = RoundedCornerShape(9.dp),
) {
    // Modifier order matters here. heightIn, background and the 5dp padding come first, and the
    // caller's modifier is appended with then, so any padding a caller passes lands inside the
    // colored background. With padding(horizontal = 18.dp), as in the previews, there is 5 + 18 =
    // 23dp of fill on each side of the content. The 18dp minimum height is only a floor, so taller
    // content makes the row taller.
    Row(
        modifier = Modifier
            .heightIn(min = 18.dp)
            .background(
                color = backgroundColor,
                shape = shape,
            )
            .padding(horizontal = 5.dp)
            .then(modifier),
    ) {

        // The Start branch places the icon first, followed by the 3dp gap.
        if (icon != null && iconPosition == LabelView.IconPosition.Start) {
            // The painter is given no contentDescription, so accessibility services skip the icon
            // and only the text is announced. size(12.dp) comes before fillMaxHeight, so the icon is
            // a 12dp box and fillMaxHeight fills only that height, not the parent's.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(12.dp)
                    .fillMaxHeight(),
                colorFilter = iconColor?.let { ColorFilter.tint(it) },
            )
            // The gap sits between the icon and the text, so a Start icon adds 12 + 3 = 15dp to
            // the content width, inside the 5dp side padding.
            Spacer(modifier = Modifier.width(3.dp))
        }

        // annotatedText wins when it is set. Otherwise the String is wrapped in an
        // AnnotatedString, and a null String becomes empty text instead of failing, so the padded
        // background still shows. The 1dp vertical padding adds space above and below the text in
        // addition to the row's minimum height.
        Text(
            text = annotatedText ?: AnnotatedString(stringText.orEmpty()),
            modifier = Modifier
                .padding(vertical = 1.dp)
                .align(Alignment.CenterVertically),
            color = textColor,
            textAlign = TextAlign.Start,
            style = textStyle,
        )

        // The End branch mirrors the Start branch: the spacer comes first and then the icon, so
        // the 3dp gap again lies between the text and the icon.
        if (icon != null && iconPosition == LabelView.IconPosition.End) {
            Spacer(modifier = Modifier.width(3.dp))
            // Same size, alignment and tint handling as the Start icon. colorFilter is null when
            // iconColor is null, which leaves the painter's colors unchanged.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(12.dp)
                    .fillMaxHeight(),
                colorFilter = iconColor?.let { ColorFilter.tint(it) },
            )
        }
    }
}

/**
 * Each preview below builds a fresh UiKit() for palette colors and reads its text style from
 * currentTextStyleHolder() inside AppTheme. That is the same holder the public overloads use for
 * their default textStyle.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun LabelUnpaidPreview() {
    AppTheme {
        val uiKit = UiKit()
        val textStyle = currentTextStyleHolder().textStyle
        val todayColor = uiKit.palette.yellow01

        // Uses the String overload with no icon, so the shape falls back to 9dp rounded corners.
        LabelView(
            modifier = Modifier
                .padding(horizontal = 18.dp),
            text = "Не оплачен",
            backgroundColor = todayColor,
            color = uiKit.palette.white01,
            textStyle = textStyle
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun LabelCanceledPreview() {
    AppTheme {
        val uiKit = UiKit()
        val textStyle = currentTextStyleHolder().textStyle
        val todayColor = uiKit.palette.red01

        LabelView(
            modifier = Modifier
                .padding(horizontal = 18.dp),
            text = "Отменен",
            backgroundColor = todayColor,
            color = uiKit.palette.white01,
            textStyle = textStyle
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun LabelPromoCodePreview() {
    AppTheme {
        val uiKit = UiKit()
        val textStyle = currentTextStyleHolder().textStyle
        val todayColor = uiKit.palette.green02

        // The "\n" in the text makes a two-line label, and the Row grows past its 18dp minimum
        // height to fit both lines.
        LabelView(
            modifier = Modifier
                .padding(start = 18.dp),
            text = "Промокод\n25 KZT",
            backgroundColor = todayColor,
            color = uiKit.palette.white01,
            textStyle = textStyle
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun LabelFriendsPricePreview() {
    AppTheme {
        val uiKit = UiKit()
        val textStyle = currentTextStyleHolder().textStyle
        val todayColor = uiKit.palette.yellow02

        // Another two-line label, this one with dark text on a light palette color, which shows
        // the text color is independent of the background.
        LabelView(
            modifier = Modifier
                .padding(start = 18.dp),
            text = "Цена\nдля друзей",
            backgroundColor = todayColor,
            color = uiKit.palette.black10,
            textStyle = textStyle
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun LabelSalePreview() {
    AppTheme {
        val uiKit = UiKit()
        val textStyle = currentTextStyleHolder().textStyle
        val todayColor = uiKit.palette.yellow02

        LabelView(
            modifier = Modifier
                .padding(start = 18.dp),
            text = "Распродажа",
            backgroundColor = todayColor,
            color = uiKit.palette.black10,
            textStyle = textStyle
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun LabelNewPreview() {
    AppTheme {
        val uiKit = UiKit()
        val textStyle = currentTextStyleHolder().textStyle
        val todayColor = uiKit.palette.yellow02

        // The label width follows the text, plus 5dp of padding on each side and the caller's
        // extra 18dp on the start side only.
        LabelView(
            modifier = Modifier
                .padding(start = 18.dp),
            text = "New",
            backgroundColor = todayColor,
            color = uiKit.palette.black10,
            textStyle = textStyle
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun LabelPaidPreview() {
    AppTheme {
        val uiKit = UiKit()
        val textStyle = currentTextStyleHolder().textStyle
        val todayColor = uiKit.palette.green02

        LabelView(
            modifier = Modifier
                .padding(start = 18.dp),
            text = "Оплачен",
            backgroundColor = todayColor,
            color = uiKit.palette.black10,
            textStyle = textStyle
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun BreadCrumbsPreview() {
    AppTheme {
        val uiKit = UiKit()
        val textStyle = currentTextStyleHolder().textStyle
        val todayColor = uiKit.palette.white05

        // With iconPosition End, the chevron is drawn after the text. iconColor is omitted, so the
        // drawable keeps its own color.
        LabelView(
            modifier = Modifier.padding(horizontal = 18.dp),
            text = "item1 > item2 > item3",
            backgroundColor = todayColor,
            textStyle = textStyle,
            color = uiKit.palette.black10,
            icon = painterResource(id = R.drawable.ic_chevron_right_20_g50),
            iconPosition = LabelView.IconPosition.End,
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun LabelGiftPreview() {
    AppTheme {
        val uiKit = UiKit()
        val textStyle = currentTextStyleHolder().textStyle
        // iconColor tints the gift icon through ColorFilter.tint, which recolors the drawn pixels
        // to green01 and keeps their alpha.
        LabelView(
            modifier = Modifier.padding(horizontal = 18.dp),
            text = "Подарочная карта",
            backgroundColor = uiKit.palette.green02,
            textStyle = textStyle,
            color = uiKit.palette.black10,
            icon = painterResource(id = R.drawable.ic_gift_card_20_accent),
            iconPosition = LabelView.IconPosition.End,
            iconColor = uiKit.palette.green01
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun LabelFriendsDiscountPreview() {
    AppTheme {
        val uiKit = UiKit()
        val textStyle = currentTextStyleHolder().textStyle
        // The background is orange01 at 10% alpha while the text and icon use full orange01,
        // giving a translucent fill with content in the same hue.
        LabelView(
            modifier = Modifier.padding(horizontal = 18.dp),
            text = "Скидка для друзей",
            backgroundColor = uiKit.palette.orange01.copy(alpha = 0.1f),
            textStyle = textStyle,
            color = uiKit.palette.orange01,
            icon = painterResource(id = R.drawable.ic_tabler_gift_line),
            iconPosition = LabelView.IconPosition.End,
            iconColor = uiKit.palette.orange01
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun LabelFriendsPreview() {
    AppTheme {
        val uiKit = UiKit()
        val textStyle = currentTextStyleHolder().textStyle
        // Plain String label with no icon and the default shape, used to preview the yellow05
        // fill.
        LabelView(
            modifier = Modifier.padding(horizontal = 18.dp),
            text = "Друзьям",
            backgroundColor = uiKit.palette.yellow05,
            textStyle = textStyle,
            color = uiKit.palette.black10,
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun LabelDiscountPreview() {
    AppTheme {
        val uiKit = UiKit()
        val textStyle = currentTextStyleHolder().textStyle
        // A very short text such as "-10%" still gets the 18dp minimum height and 5dp of padding
        // on each side.
        LabelView(
            modifier = Modifier.padding(horizontal = 18.dp),
            text = "-10%",
            backgroundColor = uiKit.palette.white05,
            textStyle = textStyle,
            color = uiKit.palette.black10,
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun LabelCashbackPreview() {
    AppTheme {
        val uiKit = UiKit()
        val textStyle = currentTextStyleHolder().textStyle
        // Start-only padding puts 5 + 18 = 23dp of fill on the left and only 5dp on the right.
        LabelView(
            modifier = Modifier.padding(start = 18.dp),
            text = "Кэшбэрк 0,52 KZT",
            backgroundColor = uiKit.palette.green01,
            textStyle = textStyle,
            color = uiKit.palette.white01,
        )
    }
}
