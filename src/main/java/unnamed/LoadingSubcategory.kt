/*
 * Draws a fixed row of shimmering chip shapes in place of the sub-category chips while they load.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer

/** The sub-category chips' placeholder while they load. */
@Composable
fun LoadingSubcategory() {
    // Gaps go only between chips, so four 72 dp chips take 4×72 + 3×8 = 312 dp.
    Row(modifier = Modifier.padding(bottom = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Always four placeholders, whatever the real number of sub-categories.
        repeat(4) { Shimmer(modifier = Modifier.width(72.dp).height(32.dp)) }
    }
}
