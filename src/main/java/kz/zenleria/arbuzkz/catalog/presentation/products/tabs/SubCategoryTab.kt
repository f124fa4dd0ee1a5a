/*
 * Draws one sub-category chip in the product tabs, or a fixed-size shimmer until the tab can be
 * labelled. The caller supplies the selection state and the click handler; the chip only switches
 * its colours and test tag on that state.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryName
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import unnamed.StringProvider

/**
 * One sub-category tab: a coloured text button with the category's name, highlighted when
 * [selected]. With no [title] (while the categories load) it is a placeholder shimmer.
 */
@Composable
fun SubCategoryTab(
    strings: StringProvider? = null,
    title: CategoryName? = null,
    photoUrl: String? = null,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    // A missing string provider also gives the shimmer, because the name cannot be resolved
    // without it; the early return keeps the text from being drawn.
    if (title == null || strings == null) {
        Shimmer(modifier = Modifier.width(80.dp).height(32.dp))
        return
    }
    // One shape serves both the clip and the background, so the ripple and the fill share the same
    // rounded corners.
    val shape = RoundedCornerShape(12.dp)
    // Padding comes after clickable, so the whole padded chip reacts to taps; the test tag changes
    // with selection so tests can find the selected tab.
    Text(
        text = title.getCategoryName(strings),
        color = if (selected) Color.White else Color(0xFF333333),
        modifier = Modifier
            .clip(shape)
            .background(if (selected) Color(0xFF53C95A) else Color(0xFFF5F5F5), shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .testTag(if (selected) "tab_subcategory_selected" else "tab_subcategory"),
    )
}
