package kz.zenleria.arbuzkz.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import unnamed.AppTheme
import unnamed.appClickable
import unnamed.appTypography
import unnamed.string

@Composable
private fun ZenleriaAlertDialog(args: ZenleriaAlertDialogFragment.Args, primaryAction: (() -> Unit)? = null, secondaryAction: (() -> Unit)? = null) {
    // Clipping comes before the background so the white fill takes the 16dp rounded corners
    // instead of painting a square behind them.
    Column(modifier = Modifier
        .clip(RoundedCornerShape(16.dp))
        .background(Color(0xFFFFFFFF))) {
        // A null title or message drops the whole Text together with its padding, so the spacing
        // never leaves an empty gap.
        args.title?.let {
            Text(text = string(it), modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = appTypography().heading)
        }
        args.message?.let {
            Text(
                text = string(it),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = appTypography().body
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The secondary button is placed first, so it sits on the left; each present button
            // takes weight 1f, sharing the row equally or filling it alone.
            args.secondaryButtonText?.let {
                ZenleriaDialogButton(
                    text = string(it),
                    style = ZenleriaDialogButtonStyle.Secondary(),
                    modifier = Modifier.weight(1f),
                    onClick = secondaryAction ?: {}
                )
            }
            args.primaryButtonText?.let {
                ZenleriaDialogButton(
                    text = string(it),
                    style = ZenleriaDialogButtonStyle.Primary(),
                    modifier = Modifier.weight(1f),
                    onClick = primaryAction ?: {}
                )
            }
        }
    }
}

@Preview
@Composable
private fun ZenleriaAlertDialogPreview(){
    AppTheme {
        ZenleriaAlertDialog(args = ZenleriaAlertDialogFragment.Args(), secondaryAction = {}, primaryAction = {})
    }
}

@Composable
fun ZenleriaDialogButton(
    text: String,
    style: ZenleriaDialogButtonStyle = ZenleriaDialogButtonStyle.Secondary(),
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Keyed on onClick, so the wrapper passed to appClickable keeps its identity across
    // recompositions and only changes when the handler does.
    val onButtonClick = remember(onClick) { { onClick() } }
    Box(
        modifier = modifier
            .heightIn(min = 56.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(style.backgroundColor)
            .appClickable(onButtonClick)
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            style = appTypography().button.copy(color = style.textColor)
        )
    }
}
