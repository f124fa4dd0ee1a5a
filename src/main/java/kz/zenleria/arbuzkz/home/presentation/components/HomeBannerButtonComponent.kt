/*
 * Draws a home-screen banner card from a Component.BannerButtonComponent: an illustration at the
 * bottom-start corner, a one-line title, a subtitle and an optional action button, arranged with
 * ConstraintLayout. Taps are not handled here but reported through onHomeAction. Whether
 * buttonText is present is decided once, and that decides both whether the button is drawn and how
 * the subtitle is anchored. A preview renders the card inside AppTheme with sample data.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.presentation.HomeAction
import unnamed.ActionButton
import unnamed.AppTheme
import unnamed.appTypography

@Composable
fun HomeBannerButtonComponent(component: Component.BannerButtonComponent, onHomeAction: (HomeAction) -> Unit) {
    // True only when buttonText is non-null and non-empty; a whitespace-only string still counts
    // and shows a button.
    val showButton = !component.buttonText.isNullOrEmpty()

    // Modifier order matters here: the white background covers the full width including the 16dp
    // side padding, while clip and the grey background apply only inside that padding, so the card
    // sits inset on a white strip with 12dp rounded corners.
    val containerModifier = Modifier
        .background(color = Color(0xFFFFFFFF))
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = 16.dp)
        .clip(RoundedCornerShape(12.dp))
        .background(color = Color(0xFFF5F5F5))

    // Remembered so the same interaction source, and with it the ripple state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // The whole card and the button both fire NavigateToZenleriaChefScreen, so a tap anywhere on the
    // card does what the button does.
    val clickableModifier = containerModifier
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(),
            onClick = {
                onHomeAction(HomeAction.NavigateToZenleriaChefScreen)
            }
        )

    ConstraintLayout(
        modifier = clickableModifier
    ) {
        // The button reference is created even when no button is drawn; it is only linked to
        // inside showButton checks.
        val (illustration, title, text, button) = createRefs()

        Image(
            painter = painterResource(R.drawable.zenleria_chef),
            contentDescription = null,
            modifier = Modifier
                .height(108.dp)
                .width(76.dp)
                .constrainAs(illustration) {
                    // Negative margins let the illustration stick out past the clipped corner
                    bottom.linkTo(parent.bottom, margin = (-10).dp)
                    start.linkTo(parent.start, margin = (-12).dp)
                },
            contentScale = ContentScale.Crop
        )
        Text(
            text = component.title,
            modifier = Modifier
                .constrainAs(title) {
                    // With no end link and no fillToConstraints the title sizes to its content;
                    // maxLines 1 with Ellipsis cuts it, so the preview's two-line title shows only
                    // its first line.
                    start.linkTo(illustration.end)
                    top.linkTo(parent.top)
                }
                .padding(start = 16.dp, top = 12.dp, end = 16.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography().titleStyle,
        )

        Text(
            text = component.subtitle,
            modifier = Modifier
                .constrainAs(text) {
                    start.linkTo(illustration.end)
                    top.linkTo(title.bottom)
                    end.linkTo(parent.end)
                    // With a button the subtitle is held between the title and the button; without
                    // one it hangs from the title and the card height follows its content.
                    if (showButton) {
                        bottom.linkTo(button.top)
                    }
                    // The subtitle spans from the illustration's end to the parent's end, so long
                    // text wraps within that width.
                    width = Dimension.fillToConstraints
                }
                .padding(start = 16.dp, top = 4.dp, end = 16.dp),
            style = appTypography().subtitleStyle,
        )

        if (showButton) {
            ActionButton(
                text = component.buttonText ?: "",
                modifier = Modifier
                    .constrainAs(button) {
                        start.linkTo(illustration.end)
                        // The button is pinned to the card's bottom edge, level with where the
                        // illustration is anchored, and is at least 24dp tall.
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(start = 16.dp, end = 16.dp)
                    .heightIn(min = 24.dp),
                onClick = {
                    onHomeAction(HomeAction.NavigateToZenleriaChefScreen)
                }
            )

        }
    }
}


@Preview(showBackground = true)
@Composable
private fun HomeBannerButtonPreview() {
    AppTheme {
        // The sample's action is empty and onHomeAction does nothing, so taps in the preview have
        // no effect.
        HomeBannerButtonComponent(
            component = Component.BannerButtonComponent(
                title = "Создайте идеальный плейлист\nс помощью нашего AI-помощника",
                subtitle = "Подберем музыку\nна любой праздник",
                action = "",
                buttonText = "Попробовать"
            ),
            onHomeAction = {},
        )
    }
}
