package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The padding of a cell of the two-column product grid: 4 toward the other column. */
fun Modifier.gridItem(index: Int): Modifier =
    if (index % 2 == 0) padding(end = 4.dp) else padding(start = 4.dp)
