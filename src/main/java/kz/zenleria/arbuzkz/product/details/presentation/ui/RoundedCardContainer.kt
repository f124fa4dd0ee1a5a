package kz.zenleria.arbuzkz.product.details.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A white card with 20 of corner radius that the product details blocks sit in; the content is
 * placed at the top start, one block under another.
 */
@Composable
fun RoundedCardContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier.background(Color(0xFFFFFFFF), RoundedCornerShape(20.dp)),
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}
