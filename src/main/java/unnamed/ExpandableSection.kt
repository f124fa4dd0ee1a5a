package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A collapsible section with a [title] row; same as [ExpandableRowSimple]. */
@Composable
fun ExpandableSection(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onExpand: (Boolean) -> Unit = {},
    content: @Composable () -> Unit,
) = ExpandableRowSimple(header = title, onToggle = onExpand, modifier = modifier, content = content)
