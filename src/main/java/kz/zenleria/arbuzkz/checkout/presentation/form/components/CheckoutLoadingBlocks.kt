/*
 * Supplies the grey placeholder blocks for checkout sections while the form loads. Each block has
 * its own test tag and height.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A grey placeholder block of a loading checkout section. */
@Composable
internal fun CheckoutLoadingBlock(tag: String, height: Dp) {
    // The padding comes before the height, so the height is the grey block alone: for Friends, 72
    // dp grey plus 8 dp above and below takes 88 dp in all.
    Box(
        modifier = Modifier
            .testTag(tag)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .height(height)
            .background(Color(0xFFF5F5F5), RoundedCornerShape(12.dp))
    )
}

/** Placeholder of the Friends block while the form loads. */
@Composable
fun CheckoutFriendsLoadingComponent() = CheckoutLoadingBlock("friends_loading", 72.dp)

/** Placeholder of the comment block while the form loads. */
@Composable
fun CheckoutCommentLoadingComponent() = CheckoutLoadingBlock("comment_loading", 56.dp)

/** Placeholder of the bonus block while the form loads. */
@Composable
fun CheckoutBonusLoadingComponent() = CheckoutLoadingBlock("bonus_loading", 48.dp)
