package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.ExpandableRowSimple
import unnamed.HtmlText
import unnamed.appTypography

/**
 * Expandable field that renders [htmlContent] as rich text.
 * A null `label` is shown as "".
 *
 * @param label       Section title shown in the collapsed row.
 * @param htmlContent HTML string to render inside the expandable body.
 * @param onToggle    Callback passed to the expandable row; defaults to no-op.
 */
@Composable
fun HtmlProductInfoField(
    label: String?,
    htmlContent: String,
    onToggle: ((Boolean) -> Unit)? = null,
) {
    ExpandableRowSimple(
        {
            Text(
                text = label ?: "",
                style = appTypography().body.copy(color = Color(0xFF333333), fontSize = 18.sp),
            )
        },
        onToggle ?: { _: Boolean -> },
    ) {
        HtmlText(Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 16.dp), htmlContent)
    }
}
