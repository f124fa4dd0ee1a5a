/*
 * Keeps an expanded flag in rememberSaveable, so it survives recomposition, configuration change
 * and saved-state restore. Each tap of the header row flips the flag, and onToggle gets the new
 * value right away. AnimatedVisibility then shows or hides the content with its default animation.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * A collapsible row: tapping the [header] opens or closes the [content] below it and reports the
 * new state to [onToggle]. Starts closed.
 */
@Composable
fun ExpandableRowSimple(
    header: @Composable () -> Unit,
    onToggle: (Boolean) -> Unit = {},
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The state is local, so callers can't open the row from outside or start it expanded;
    // onToggle only reports changes.
    var expanded by rememberSaveable { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("expandable_row")
                .clickable {
                    expanded = !expanded
                    onToggle(expanded)
                }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the header the space left after the arrow, keeping the arrow at the
            // row's end.
            Box(modifier = Modifier.weight(1f)) { header() }
            Text(text = if (expanded) "\u2303" else "\u2304", color = Color(0xFF828282))
        }
        AnimatedVisibility(visible = expanded) {
            content()
        }
    }
}
