/*
 * Draws one shimmering block the size of a product card so the grid keeps its layout while
 * products load.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer

/** A product card's placeholder while it loads. */
@Composable
fun LoadingProduct() {
    // The padding comes after the height, so the 4 dp inset sits inside the 240 dp box and does
    // not add to it. The test tag lets UI tests find the placeholder.
    Shimmer(modifier = Modifier.fillMaxWidth().height(240.dp).padding(4.dp).testTag("loading_product"))
}
