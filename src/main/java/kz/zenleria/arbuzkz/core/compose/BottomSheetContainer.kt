/*
 * Lays out a full-width bottom-sheet surface: a column with rounded top corners, filled with the
 * given colour and padded 16dp at the sides. A small centred handle bar is drawn first, and the
 * caller's content follows below it in the same column.
 */
package kz.zenleria.arbuzkz.core.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun BottomSheetContainer(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    contentColor: Color = Color(0x4D3C3C43),
    content: @Composable ColumnScope.() -> Unit
) {
    // Clip comes before background so the fill follows the rounded top corners. Padding comes last
    // so the handle and content sit inside it while the fill still reaches the edges.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            )
            .background(color = color)
            .padding(
                horizontal = 16.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle at the top of the sheet
        Divider(
            modifier = Modifier
                .padding(top = 6.dp)
                .size(width = 36.dp, height = 4.dp)
                .background(
                    color = contentColor,
                    shape = RoundedCornerShape(100)
                )
        )
        // Runs the content in this column's scope, so children can use ColumnScope modifiers and
        // inherit the centred horizontal alignment.
        content.invoke(this)
    }
}
