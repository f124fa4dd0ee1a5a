/*
 * Shows an order's delivery status: a header row with the status label and the ETA with its
 * inaccuracy text, then a progress bar below it. The bar stacks two full-width canvases of the
 * same height in a Box. The first draws a green outline with a grey track over it. The second
 * draws the gradient fill, three dots and the biker image at the end of the fill. Both drawings
 * are shifted by 2 px so the fill lines up with the track inside the outline.
 */
package kz.zenleria.arbuzkz.order.presentation.details.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zenleria.arbuzkz.R

import unnamed.AppTheme
import unnamed.StringKey
import unnamed.appTypography
import unnamed.localizedString

@Composable
fun DeliveryStatusComponent(
    deliveryStatusLabel: String,
    etaMinutes: Int,
    inaccuracyMinutes: String,
    progress: Float,
    modifier: Modifier = Modifier
) {
    // The 40 dp spacing separates the header row from the progress bar; inside the header,
    // SpaceBetween pushes the label column to the left and the ETA column to the right.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(40.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column {
                Text(
                    text = localizedString(StringKey.OrderDetailsDeliveryStatus),
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = appTypography().caption.copy(color = Color(0xFF828282))
                )
                Text(
                    text = deliveryStatusLabel,
                    style = appTypography().body
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = etaMinutes.toString(),
                    style = appTypography().title
                )
                // inaccuracyMinutes is already a String and is passed as the format argument of
                // the localized text, so any formatting of the number must happen in the caller.
                Text(
                    text = localizedString(StringKey.OrderDetailsDeliveryEtaInaccuracyFormat, inaccuracyMinutes),
                    style = appTypography().body
                )
            }
        }
        DeliveryStatusProgressBar(
            progress = progress
        )
    }
}

/**
 * Preview at half progress, so the fill, the middle dot and the biker all sit mid-bar.
 */
@Preview(showBackground = true)
@Composable
private fun DeliveryStatusComponentPreview() {
    AppTheme {
        DeliveryStatusComponent(
            deliveryStatusLabel = "On the way",
            etaMinutes = 15,
            inaccuracyMinutes = "5",
            progress = 0.5f
        )
    }
}

@Composable
fun DeliveryStatusProgressBar(
    progress: Float
) {
    Box {
        val gradientColors = listOf(
            Color(0xFF14C65B),
            Color(0xFFC1D059)
        )
        val dotColor = Color(0xFF064852)
        val painter = rememberVectorPainter(ImageVector.vectorResource(id = R.drawable.image_delivery_biker))
        // Remembered state that is never reassigned, so this and barHeight act as constants kept
        // across recompositions.
        val cornerRadius by remember { mutableStateOf(CornerRadius(100f, 100f)) }
        val barHeight by remember { mutableStateOf(16.dp) }
        // intrinsicSize is in pixels, matching the canvas size it is compared with below; this
        // value also sets the image's vertical offset.
        val imageWidth = painter.intrinsicSize.width

        // Track with an outline drawn behind it
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(barHeight)
                .drawBehind {
                    // The outline is 4 px larger than the canvas and starts at the origin, while
                    // the track is drawn at (2, 2) with the canvas size, so 2 px of green shows on
                    // every side.
                    drawRoundRect(
                        color = Color(0xFF53C95A),
                        size = Size(size.width + 4, size.height + 4),
                        cornerRadius = cornerRadius
                    )
                }
        ) {
            drawRoundRect(
                color = Color(0xFFE6E6E6),
                topLeft = Offset(2f, 2f),
                size = Size(size.width, size.height),
                cornerRadius = cornerRadius
            )
        }

        // Filled progress, the dots and the biker image
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(barHeight)
        ) {
            // The filled part is never narrower than the biker image
            val currentProgress = progress.coerceAtLeast(imageWidth / size.width)
            // For example, a 1000 px bar with a 120 px image gives a lower bound of 0.12, so
            // progress 0.05 fills 120 px and progress 0.5 fills 500 px.
            val progressWidth = size.width * currentProgress
            val brush = Brush.linearGradient(
                colors = gradientColors,
                start = Offset(0f, 0f),
                end = Offset(progressWidth, 0f)
            )
            // Dots sit on the vertical centre, inset half a bar height from each end; with a 32 px
            // bar the start dot is at (16, 16) and the progress dot is 16 px inside the fill's
            // right edge.
            val startDot = Offset(size.height / 2, size.height / 2)
            val progressDot = Offset(size.width * currentProgress - size.height / 2, size.height / 2)
            val endDot = Offset(size.width - size.height / 2, size.height / 2)

            // This shift matches the track's (2, 2) offset so the fill, dots and image stay inside
            // the outline.
            translate(left = 2f, top = 2f) {
                drawRoundRect(
                    brush = brush,
                    size = Size(size.width * currentProgress, size.height),
                    cornerRadius = cornerRadius
                )
                // The radius is in pixels, not dp, so the dots keep the same pixel size on every
                // screen density.
                drawCircle(color = dotColor, radius = 8f, center = startDot)
                drawCircle(color = dotColor, radius = 8f, center = progressDot)
                drawCircle(color = dotColor, radius = 8f, center = endDot)
                withTransform({
                    // Moving left by imageWidth puts the image's right edge on the end of the
                    // fill; the top offset places it relative to 2 px below the bar's bottom.
                    translate(
                        left = currentProgress * size.width - imageWidth,
                        top = size.height + 2f - imageWidth
                    )
                }) {
                    with(painter) {
                        draw(painter.intrinsicSize)
                    }
                }
            }
        }
    }
}
