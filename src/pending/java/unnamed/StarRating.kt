/*
 * Compose UI for a star rating. RatingStars draws a row of star images, each filled to its share
 * of the rating, and RatingBarContent wraps that row with drag and tap handling that turns a
 * pointer position into a rating. The content keeps no rating of its own: it reports values
 * through onValueChange while the pointer moves and through onRatingChanged when a drag ends or a
 * tap lands, so the caller must pass the new rating back in to redraw. RatingBarSlider forwards to
 * RatingBarContent.
 */
package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.ceil

/**
 * Semantics key under which the row publishes the rating it was given, readable through the
 * starRating property below.
 */
val starRatingSemanticsKey = SemanticsPropertyKey<Float>("StarRating")

var SemanticsPropertyReceiver.starRating by starRatingSemanticsKey

@Composable
fun RatingStars(
    rating: Float,
    numberOfStars: Int,
    starSize: Float,
    spaceBetweenStars: Float,
    hideEmptyStar: Boolean,
    style: RatingStarStyle,
    empty: Painter,
    filled: Painter
) {
    Row(modifier = Modifier.semantics { starRating = rating }) {
        // r is the rating still to hand out, and each star takes up to one unit of it; for
        // example, rating 3.4 over five stars gives 1, 1, 1, 0.4 and 0.
        var r = rating

        for (index in 1..numberOfStars) {

            var partialRating = when {
                r == 0f -> 0f
                r >= 1f -> {
                    r -= 1f
                    1f
                }
                else -> {
                    val result = r.div(1f)
                    r = 0f

                    result
                }
            }

            // With hideEmptyStar, drawing stops at the first empty star, so rating 3.4 shows four
            // stars and later stars are not drawn.
            if (partialRating == 0f && hideEmptyStar) {
                break
            }

            // Inner stars get spaceBetweenStars on both sides; the first star gets none at its
            // start and the last gets none at its end.
            ProgressIndicators.RatingStar(
                percentage = partialRating,
                modifier = Modifier
                    .padding(
                        start = if (index > 1) spaceBetweenStars.dp else 0.dp,
                        end = if (index < numberOfStars) spaceBetweenStars.dp else 0.dp
                    )
                    .size(starSize.dp)
                    .testTag("RatingStar"),
                style, empty, filled
            )
        }
    }
}

@Composable
fun RatingBarSlider(
    rating: Float,
    modifier: Modifier,
    numberOfStars: Int,
    starSize: Float,
    spaceBetweenStars: Float,
    isIndicator: Boolean,
    style: RatingStep,
    hideEmptyStar: Boolean,
    painterEmpty: Painter,
    painterFilled: Painter,
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit,
) {
    // Modifier, star count, step and empty-star handling are fixed here; the rest comes from the caller.
    RatingBarContent(
        rating = rating,
        modifier = Modifier,
        numberOfStars = 5,
        starSize = starSize,
        spaceBetweenStars = spaceBetweenStars,
        isIndicator = isIndicator,
        style = RatingStep.Default,
        hideEmptyStar = false,
        slider = RatingStarStyle.Default,
        empty = painterEmpty,
        filled = painterFilled,
        onValueChange = onValueChange,
        onRatingChanged = onRatingChanged
    )
}


@Composable
fun RatingBarContent(
    rating: Float,
    modifier: Modifier,
    numberOfStars: Int,
    starSize: Float,
    spaceBetweenStars: Float,
    isIndicator: Boolean,
    style: RatingStep,
    hideEmptyStar: Boolean,
    slider: RatingStarStyle,
    empty: Painter,
    filled: Painter,
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit,
) {
    // Measured row size, updated on each size change and used to mirror the pointer x in
    // right-to-left layouts.
    var rowSize by remember { mutableStateOf(IntSize.Zero) }
    var lastDraggedValue by remember { mutableStateOf(0f) }
    val layoutDirection = LocalLayoutDirection.current
    val density = LocalDensity.current
    // Pixel sizes are computed once and kept across recompositions.
    val paddingInPx = remember { with(density) { spaceBetweenStars.dp.toPx() } }
    val starSizeInPx = remember { with(density) { starSize.dp.toPx() } }
    // This is a plain local, not state, so it resets to 0 on each recomposition and only carries
    // the value within one tap.
    var tappedValue = 0f

    Row(
        modifier = modifier
            .onSizeChanged { rowSize = it }
            .pointerInput(onValueChange) {
                // Both gesture blocks are keyed on onValueChange only, so they restart just when
                // that callback changes. If isIndicator or hideEmptyStar holds when a block
                // starts, the row ignores that pointer input.
                if (isIndicator || hideEmptyStar) return@pointerInput
                // Pointer x maps to (x + spacing) / (star + spacing) stars, clamped to
                // 0..numberOfStars. With a 40 px star and 8 px spacing, x = 100 gives 108 / 48 =
                // 2.25, which RatingStep.Default rounds up to 3 and other steps keep as is. Each
                // value goes to onValueChange and to lastDraggedValue, which onDragEnd passes to
                // onRatingChanged.
                detectHorizontalDragGestures(
                    onDragEnd = { onRatingChanged(lastDraggedValue) },
                    onHorizontalDrag = { change, _ ->
                        // Rating under the pointer, measured from the start edge of the row.
                        val x = if (layoutDirection == LayoutDirection.Rtl) rowSize.width - change.position.x else change.position.x
                        val stars = ((x + paddingInPx) / (starSizeInPx + paddingInPx))
                            .coerceAtLeast(0f)
                            .coerceAtMost(numberOfStars.toFloat())
                        val value = if (style == RatingStep.Default) ceil(stars) else stars
                        onValueChange(value)
                        lastDraggedValue = value
                    }
                )
            }
            .pointerInput(onValueChange) {
                if (isIndicator || hideEmptyStar) return@pointerInput
                // A tap uses the same mapping and reports the value through both callbacks at
                // once.
                detectTapGestures(onTap = { offset ->
                    // Rating under the tap, measured from the start edge of the row.
                    val x = if (layoutDirection == LayoutDirection.Rtl) rowSize.width - offset.x else offset.x
                    val stars = ((x + paddingInPx) / (starSizeInPx + paddingInPx))
                        .coerceAtLeast(0f)
                        .coerceAtMost(numberOfStars.toFloat())
                    tappedValue = if (style == RatingStep.Default) ceil(stars) else stars
                    onValueChange(tappedValue)
                    onRatingChanged(tappedValue)
                })
            }
    ) {
        RatingStars(rating, numberOfStars, starSize, spaceBetweenStars, hideEmptyStar, slider, empty, filled)
    }
}
