/*
 * Shows a white full-screen overlay where a confetti Lottie animation plays once behind a centred
 * success icon and two localized lines of text. After 4000 ms it calls onFinish, so the caller
 * decides what happens next. The overlay consumes all taps, so nothing beneath it can be pressed.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kz.zenleria.arbuzkz.R
import unnamed.AppTheme
import unnamed.StringKey
import unnamed.appTypography
import unnamed.stringResource

@Composable
fun WriteReviewSuccessScreen(
    onFinish: () -> Unit
) {

    // The delegated value is null until the raw resource has loaded. Reading it through `by` makes
    // the screen recompose once loading finishes, so the animation shows up a little later than
    // the text.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.confetti_success)
    )

    // Leave the screen automatically after a short pause
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once each time the screen enters composition and uses the
        // onFinish from that first composition. If the screen leaves composition before 4000 ms,
        // the coroutine is cancelled and onFinish is not called.
        delay(4000)
        onFinish()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFFFFFFFF))
            // Swallows taps so they don't reach the content underneath
            .clickable(interactionSource = null, indication = null, onClick = {}),
    ) {

        // matchHeightConstraintsFirst tries a square from the height first and falls back to the
        // width if that does not fit. On a 360×800 dp portrait screen the result is 360×360, and
        // on an 800×360 landscape screen it is also 360×360. Either way the square sits at the
        // top-start corner of the box.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f, matchHeightConstraintsFirst = true),
            iterations = 1,
        )

        // This column is centred on the whole box and does not depend on where the animation
        // lands.
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // A null contentDescription makes screen readers skip the icon, so the text below
            // carries the message.
            Icon(
                painter = painterResource(id = R.drawable.st_success),
                contentDescription = null,
                modifier = Modifier.size(72.dp),
                tint = Color(0xFF53C95A),
            )

            Text(
                modifier = Modifier.padding(top = 28.dp),
                text = stringResource(StringKey.ThanksForYourReviews),
                textAlign = TextAlign.Center,
                style = appTypography().title.copy(fontSize = 18.sp),
            )

            Text(
                modifier = Modifier.padding(top = 8.dp).padding(horizontal = 32.dp),
                text = stringResource(StringKey.YouHelpUsWithProducts),
                textAlign = TextAlign.Center,
                style = appTypography().body.copy(
                    color = Color(0xFF4F4F4F),
                    fontWeight = FontWeight.Normal,
                ),
            )

        }
    }
}

@Preview()
@Composable
private fun WriteReviewSuccessPreview() {
    AppTheme {
        // The empty lambda means the 4-second timer does nothing in the preview.
        WriteReviewSuccessScreen {

        }
    }
}
