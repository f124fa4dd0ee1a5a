package unnamed

import androidx.compose.animation.core.AnimationVector1D

/** Library type `androidx.compose.animation.core.Animatable<Float, AnimationVector1D>`. */
typealias AnimatedFloat = androidx.compose.animation.core.Animatable<Float, AnimationVector1D>
