/*
 * Renders a scrollable cashback information dialog from a FreedomCashbackInformationDialog: its
 * icon, a centered title, a formatted description and then one button per remote button entry.
 * Data flows down from the dialog entity, and clicks flow up through onAction as RemoteButtonClick
 * carrying the tapped button, so the caller decides what the button's action means. The surface
 * passes nested scroll events to the connection from rememberViewInteropNestedScrollConnection,
 * and the inner column scrolls vertically.
 */
package kz.zenleria.arbuzkz.freedom.presentation.infoDialog.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.zenleria.arbuzkz.core.util.rememberViewInteropNestedScrollConnection
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackInformationDialog
import kz.zenleria.arbuzkz.freedom.domain.entity.RemoteButton
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.viewmodel.intents.FreedomCashbackInformationActions
import unnamed.AppTypography
import unnamed.ZenleriaPrimaryButton
import unnamed.ZenleriaSecondaryButton
import unnamed.FormattedText
import unnamed.IconImage
import unnamed.TextMedium
import unnamed.White
import unnamed.appFontFamily

@Composable
fun FreedomCashbackInformationScreenContent(
    cashbackInformationDialog: FreedomCashbackInformationDialog,
    onAction: (FreedomCashbackInformationActions) -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .border(BorderStroke(0.dp, White))
            .nestedScroll(rememberViewInteropNestedScrollConnection())
    ) {
        // verticalScroll comes before padding, so the 16dp inset sits inside the scrolled content
        // and moves with it instead of staying fixed at the edges.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            // The icon gets a fixed 170dp height and the full width.
            IconImage(
                cashbackInformationDialog.icon,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(170.dp),
            )

            // The title starts 16dp below the icon and gets 4dp of side inset on top of the
            // column's own 16dp.
            Text(
                text = cashbackInformationDialog.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 4.dp),
                textAlign = TextAlign.Center,
                style = AppTypography().titleLarge,
            )

            // The description style starts from titleSmall and overrides its color, size (16sp),
            // weight, font style and family. The 16dp vertical padding provides the only spacing
            // between the title and the buttons.
            FormattedText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                text = cashbackInformationDialog.description,
                style = AppTypography().titleSmall.copy(
                    color = TextMedium,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Normal,
                    fontFamily = appFontFamily,
                ),
            )

            // No modifier is passed, so the button column uses the default Modifier and adds no
            // gap above or between buttons.
            CashbackDialogButtons(
                buttons = cashbackInformationDialog.buttons,
                onAction = onAction,
            )
        }
    }
}

/**
 * Chooses a primary or secondary button for each RemoteButton by its style. Both branches send
 * RemoteButtonClick with the whole button, so click handling does not depend on style. An empty
 * list renders an empty column.
 */
@Composable
fun CashbackDialogButtons(
    modifier: Modifier = Modifier,
    buttons: List<RemoteButton>,
    onAction: (FreedomCashbackInformationActions) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // Buttons stand one under the other in list order, and each one fills the available width.
        buttons.forEach { button ->
            when (button.style) {
                // Only the visual component differs between the two styles; the text, click
                // handler and full width are the same.
                RemoteButton.RemoteButtonStyle.PRIMARY -> {
                    ZenleriaPrimaryButton(
                        text = button.text,
                        onClick = {
                            onAction(FreedomCashbackInformationActions.RemoteButtonClick(button))
                        },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                RemoteButton.RemoteButtonStyle.SECONDARY -> {
                    ZenleriaSecondaryButton(
                        text = button.text,
                        onClick = {
                            onAction(FreedomCashbackInformationActions.RemoteButtonClick(button))
                        },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * Previews in light and dark themes with empty strings and a single primary button whose action is
 * Close. Clicks are ignored.
 */
@Composable
@PreviewLightDark
private fun PreviewFreedomCashbackInformationScreenContent() {
    FreedomCashbackInformationScreenContent(
        cashbackInformationDialog = FreedomCashbackInformationDialog(
            icon = "",
            title = "",
            description = "",
            buttons = listOf(
                RemoteButton(
                    text = "",
                    style = RemoteButton.RemoteButtonStyle.PRIMARY,
                    action = RemoteButton.RemoteButtonAction.Close,
                )
            ),
        ),
        onAction = {},
    )
}
