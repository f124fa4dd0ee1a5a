/*
 * Shows content in a platform dialog on a white shape with 16 dp rounded corners drawn behind it.
 * The content itself is not clipped to those corners, and dismissal goes to the caller's callback.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** The ui-kit dialog: [content] on a white rounded card. */
@Composable
fun AppDialog(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismissRequest) {
        Box(modifier = Modifier.background(Color.White, RoundedCornerShape(16.dp))) { content() }
    }
}
