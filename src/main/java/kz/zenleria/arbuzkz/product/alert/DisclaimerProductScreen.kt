/*
 * Renders a stateless white panel with only its top corners rounded. It shows the texts it is
 * given and forwards the two button taps to the caller's lambdas. It keeps no state, so whoever
 * shows it decides what agree and decline do. Test tags on the column and on both buttons let UI
 * tests find them.
 */
package kz.zenleria.arbuzkz.product.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The age disclaimer of the adult and alcohol alerts: a header badge, title, subtitle, the agree
 * and decline buttons, and a small info line under them.
 */
@Composable
fun DisclaimerProductScreen(
    header: String,
    title: String,
    subtitle: String,
    agreeButton: String,
    declineButton: String,
    info: String,
    onAgreeClicked: () -> Unit,
    onDeclineClicked: () -> Unit,
) {
    // Modifier order matters: the background is drawn before the padding, so the white fills the
    // padded area, and the test tag covers the whole column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(16.dp)
            .testTag("disclaimer_product"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The header is the largest text, bold and red.
        Text(text = header, fontSize = 32.sp, fontWeight = FontWeight.Bold, color = Color(0xFFE53935))
        Spacer(Modifier.height(12.dp))
        Text(text = title, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        // The subtitle is centred and grey, so long texts wrap symmetrically under the title.
        Text(text = subtitle, fontSize = 14.sp, color = Color(0xFF757575), textAlign = TextAlign.Center)
        Spacer(Modifier.height(16.dp))
        // Agree is the filled, full-width green button. Its tap goes straight to onAgreeClicked
        // with no confirmation.
        Button(
            onClick = onAgreeClicked,
            modifier = Modifier.fillMaxWidth().testTag("disclaimer_agree"),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2BB34B)),
        ) {
            Text(text = agreeButton)
        }
        // Decline sits below agree as a full-width outlined button, calling onDeclineClicked.
        Spacer(Modifier.height(8.dp))
        OutlinedButton(
            onClick = onDeclineClicked,
            modifier = Modifier.fillMaxWidth().testTag("disclaimer_decline"),
        ) {
            Text(text = declineButton, color = Color(0xFF333333))
        }
        Spacer(Modifier.height(12.dp))
        // The info line is the smallest and lightest text, centred at the bottom.
        Text(text = info, fontSize = 12.sp, color = Color(0xFF9E9E9E), textAlign = TextAlign.Center)
    }
}
