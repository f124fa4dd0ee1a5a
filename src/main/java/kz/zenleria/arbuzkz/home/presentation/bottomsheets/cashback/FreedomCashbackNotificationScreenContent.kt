/*
 * Shows a bottom-sheet body with a title, a grey subtitle, a main button and a text close button,
 * all filled from Args. User choices go out through the single onAction callback. The main button
 * sends NavigateToFreedomSuperApp with data.link unchanged, and the text button sends Close. The
 * composable keeps no state of its own, so what each action does is up to the caller.
 */
package kz.zenleria.arbuzkz.home.presentation.bottomsheets.cashback

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.graphics.Color
import unnamed.AppTextStyles
import unnamed.Button
import unnamed.RateTextKeys
import unnamed.localizedString

@Composable
fun FreedomCashbackNotificationScreenContent(
    data: FreedomCashbackNotificationBottomSheetFragment.Args,
    onAction: (FreedomCashbackNotificationAction) -> Unit,
) {
    // The 16dp horizontal padding applies to every child, and each child fills the width inside
    // it.
    Column(Modifier.padding(horizontal = 16.dp)) {
        Text(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(1f),
            text = data.title,
            style = AppTextStyles.title,
        )

        Text(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(1f),
            text = data.subtitle,
            style = AppTextStyles.body.copy(
                color = Color(0xFF828282),
            ),
        )

        // The label comes from localizedString, so only the Args title and subtitle are caller
        // text.
        Button(
            modifier = Modifier
                .padding(top = 28.dp)
                .fillMaxWidth(1f),
            text = localizedString(RateTextKeys.ClaimCashback),
            onClick = { onAction(FreedomCashbackNotificationAction.NavigateToFreedomSuperApp(data.link)) },
        )

        // The bottom padding of 16dp is the only space below the last element of the sheet.
        TextButton(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 16.dp)
                .fillMaxWidth(1f),
            onClick = { onAction(FreedomCashbackNotificationAction.Close) },
        ) {
            Text(text = localizedString(RateTextKeys.Close))
        }
    }
}

/**
 * Sample Args with a no-op callback, so tapping either button in the preview does nothing.
 */
@Preview
@Composable
private fun PreviewFreedomCashbackNotificationBottomSheetScreenContent() {
    FreedomCashbackNotificationScreenContent(
        data = FreedomCashbackNotificationBottomSheetFragment.Args(
            title = "У вас есть 934 ₸ кешбэка от Freedom Bank!",
            subtitle = "Мы начислили их вам за покупку у наших партнеров. Активировать кешбэк можно, скачав наше приложение Freedom SuperApp.",
            link = "https://freedom.kz/",
        ),
        onAction = {},
    )
}
