/*
 * Draws a row of five tappable star images, filled up to the given rating, and reports a 1-based
 * rating when a star is tapped. Each star's scale comes from its own Animatable, so the scale
 * modifier follows every animation frame. When animation is on, a tap launches pop animations on
 * the tapped star and all stars before it, then calls the callback. The caller owns the rating and
 * passes it back in to fill the stars.
 */
package kz.zenleria.arbuzkz.reviews.presentation.common.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.R
import unnamed.AppTheme

const val NUMBER_OF_STARS_TO_PICK = 5
/**
 * Per-star delay step in milliseconds: star index i waits i * 30 ms, so stars 0, 1 and 2 start at
 * 0, 30 and 60 ms.
 */
const val BASE_ANIMATION_DELAY = 30
/**
 * Length in milliseconds of each half of a pop, growing and then shrinking, so one star's pop
 * lasts 200 ms after its delay.
 */
const val ANIMATION_DURATION_MILLIS = 100

@Composable
fun StarButtons(
    modifier: Modifier = Modifier,
    rating: Int? = null,
    animated: Boolean = false,
    onRatingChanged: (Int) -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()

    // Built only on the first composition, so the Animatable objects and their current scale
    // survive recompositions caused by rating changes.
    val starScaleAnimations = remember {
        List(NUMBER_OF_STARS_TO_PICK) {
            StarAnimationSpec(
                index = it,
                animation = Animatable(initialValue = 1f),
                delay = it * BASE_ANIMATION_DELAY,
            )
        }
    }

    Row(
        modifier = modifier,
    ) {
        (0 until NUMBER_OF_STARS_TO_PICK).forEach { star ->
            Image(
                painter = painterResource(
                    id = if (isRatingSelected(rating, star)) {
                        R.drawable.zenleria_star_selected
                    } else {
                        R.drawable.zenleria_star_unselected
                    },
                ),
                contentDescription = "star $star",
                modifier = Modifier
                    .size(32.dp)
                    .scale(starScaleAnimations[star].animation.value)
                    .padding(4.dp)
                    .indication(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    )
                    .clickable {
                        // The animations are launched on the composition's scope before the
                        // callback runs, so they keep going while the parent recomposes with the
                        // new rating.
                        if (animated) {
                            showStarAnimations(
                                starScaleAnimations = starScaleAnimations,
                                scope = coroutineScope,
                                rating = star,
                            )
                        }
                        // Star indices are 0-based, so tapping the third star (index 2) reports
                        // rating 3.
                        onRatingChanged(star + 1)
                    },
            )
        }
    }
}

// Pops every star up to the picked one, each starting after its own delay.
private fun showStarAnimations(
    starScaleAnimations: List<StarAnimationSpec>,
    scope: CoroutineScope,
    rating: Int,
): Unit = starScaleAnimations
    .forEachIndexed { index, starScaleAnimation ->
        if (index <= rating) {
            // One coroutine per star lets the pops overlap, staggered only by each star's delay.
            scope.launch {
                starScaleAnimation.animation.animateTo(
                    targetValue = 1.2f,
                    animationSpec = tween(
                        durationMillis = ANIMATION_DURATION_MILLIS,
                        delayMillis = starScaleAnimation.delay,
                    ),
                )
                // Runs only after the grow step finishes, and returns the star to its normal size
                // with no delay.
                starScaleAnimation.animation.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(durationMillis = ANIMATION_DURATION_MILLIS),
                )
            }
        }
    }

/**
 * A null rating counts as 0, so no star is filled. With rating 3, stars 0, 1 and 2 pass the check,
 * and star 3 fails because 3 >= 4 is false.
 */
private fun isRatingSelected(
    rating: Int?,
    star: Int,
): Boolean = (rating ?: 0) >= star + 1

@Preview(showBackground = true)
@Composable
private fun StarButtonsPreview() = AppTheme { StarButtons() }

/** The scale animation of one star and its start delay in milliseconds. */
private class StarAnimationSpec(
    val index: Int,
    val animation: Animatable<Float, AnimationVector1D>,
    val delay: Int,
)
