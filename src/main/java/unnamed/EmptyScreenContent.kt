/*
 * Lays out a centered empty-state screen from top to bottom: a looping 160 dp Lottie animation, a
 * title, a grey description and an optional button. Spacing is fixed: 16 dp after the animation, 8
 * dp between the texts and 24 dp before the button. Unlike the other placeholders, the title,
 * description, button text and click handler are all required, even when the button is hidden.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants

/**
 * An empty-screen placeholder: a Lottie picture, a title, a description and, unless
 * [hideButton], a button (the empty cart's "go to catalog").
 */
@Composable
fun EmptyScreenContent(
    modifier: Modifier = Modifier,
    title: String,
    composition: LottieComposition?,
    description: String,
    hideButton: Boolean = false,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = 24.dp).testTag("empty_screen"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The 160 dp box is taken even while composition is null, so the texts below keep their
        // place when the animation arrives. IterateForever loops it for as long as it is on
        // screen.
        LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever,
            modifier = Modifier.size(160.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = title, style = appTypography().title, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = description,
            style = appTypography().body,
            color = Color(0xFF828282),
            textAlign = TextAlign.Center,
        )
        // When hideButton is true, the passed buttonText and onButtonClick are accepted but not
        // used.
        if (!hideButton) {
            Spacer(modifier = Modifier.height(24.dp))
            PrimaryButton(text = buttonText, modifier = Modifier.width(220.dp), onClick = onButtonClick)
        }
    }
}
