/*
 * Builds an ExpandableRowSimple with the label as the header and the body text as its trailing
 * content, and passes onValueChange straight through.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.ExpandableRowSimple
import unnamed.appTypography

@Composable
fun ProductDetailsTextField(
	label: String?,
	text: String,
	onValueChange: (Boolean) -> Unit = {},
) {
	ExpandableRowSimple(
		{
			// A null label becomes an empty string, so the header still renders as an empty Text.
			Text(
				text = label.orEmpty(),
				style = appTypography().bodySmall.copy(fontSize = 18.sp),
				color = Color(0xFF333333),
			)
		},
		onValueChange,
	) {
		// The body text has no top padding, so it sits directly under the header.
		Text(
			text = text,
			modifier = Modifier
				.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
			style = appTypography().bodyLarge,
		)
	}
}
