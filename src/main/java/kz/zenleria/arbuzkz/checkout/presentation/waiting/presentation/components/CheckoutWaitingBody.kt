/*
 * Shows the central part of the checkout waiting screen: a looping logo loader animation above one
 * centred title. The caller passes `isApproved`, and that flag alone picks which of two localised
 * strings is shown. The `modifier` goes on the outer `Box`, so the parent controls the size, and
 * the content is centred inside whatever height it gets.
 */
package kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import kz.zenleria.arbuzkz.R

import unnamed.ComposeUtils
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.TextComposable
@Composable
fun CheckoutWaitingBody(
    isApproved: Boolean,
    modifier: Modifier = Modifier,
) {
    // The Lottie composition is loaded asynchronously from the raw resource, so `animation` stays
    // null until loading finishes and nothing is drawn in its place until then.
    val animation by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_logo_sign_loader))
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxWidth(),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // `IterateForever` makes the loader loop for as long as this composable stays in the
            // composition, since no end state is known while waiting.
            LottieAnimation(
                composition = animation,
                iterations = LottieConstants.IterateForever,
            )

            // When `isApproved` is true the in-progress text is shown, otherwise the waiting
            // title, so the same body serves both phases of checkout.
            val text = if (isApproved)
                StringResources.getString(RateTextKeys.CheckoutInProgress)
            else
                StringResources.getString(RateTextKeys.CheckoutWaitingTitle)

            // The horizontal padding is applied after `fillMaxWidth`, so the text takes the full
            // width minus 16dp on each side and wraps centred inside it.
            TextComposable(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = text,
                textAlign = TextAlign.Center,
                style = ComposeUtils.typography().titleStyle,
            )
        }
    }
}
