/*
 * Shows an arrow button while collapsed and animates the content in when expanded. The caller owns
 * the expansion state and flips it in onExpandClick.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** A hidden part of a list: an expand control until [isExpanded], then [content]. */
@Composable
fun BaseExpandableList(
    isExpanded: Boolean,
    onExpandClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The button disappears once the list is expanded, and nothing here collapses it again.
        if (!isExpanded) {
            // The test tag lets UI tests find and tap the expand control.
            TextButton(onClick = onExpandClick, modifier = Modifier.testTag("button_expand")) {
                Icon(Icons.Default.KeyboardArrowDown, contentDescription = null)
            }
        }
        // AnimatedVisibility keeps the content out of composition while collapsed, and animates it
        // in and out when isExpanded changes.
        AnimatedVisibility(visible = isExpanded) { content() }
    }
}
