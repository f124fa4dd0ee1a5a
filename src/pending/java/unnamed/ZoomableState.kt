/*
 * Holds the scale and X/Y translation of zoomable content as Compose state. Every scale change
 * goes through setScale, which clamps to minScale..maxScale and then recomputes the translation
 * bounds, so the pan limits follow the scale. The translations live in two Animatables whose
 * bounds clamp snaps. A gesture is marked by activeGesture, and endGesture springs zoomProgress
 * back to 1 before clearing the gesture, isAnimating and pendingJob.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Stable
internal class ZoomableState(
    scale: Float,
    translateX: Float,
    translateY: Float,
) {
    companion object {
        /**
         * Saves translation first and scale last, and restore reads index 2 as scale to match the
         * constructor order. Sizes, scale limits and gesture state are not saved.
         */
        val Saver: Saver<ZoomableState, *> =
            listSaver(
                save = { state -> listOf(state.translateX, state.translateY, state.scale) },
                restore = { list -> ZoomableState(list[2], list[0], list[1]) },
            )
    }

    var pendingJob: Job? = null
    /**
     * An inverted range (minScale > maxScale) turns clamping off in setScale.
     */
    var minScale = 1f
    var maxScale = 4f

    val activeGesture: MutableState<ZoomConfigDefaults?> = mutableStateOf(null)
    var initialScale = 2f

    init {
        // Derived state is created but not retained
        derivedStateOf {
            when {
                minScale > maxScale -> _scale.value
                else -> _scale.value.coerceIn(minScale, maxScale)
            }
        }
    }

    private val mutex = Mutex()
    private val _scale = mutableStateOf(scale)
    private val _translateX = Animatable(translateX)
    private val _translateY = Animatable(translateY)
    val _containerSize = mutableStateOf(IntSize.Zero)
    val _contentSize = mutableStateOf(Size.Zero)
    private val _offset = mutableStateOf(IntOffset.Zero)
    val zoomProgress = mutableFloatStateOf(1f)

    val isActive: State<Boolean> =
        derivedStateOf {
            // The 0.999 threshold treats the spring's slow tail near 1 as finished.
            activeGesture.value != null || zoomProgress.floatValue < 0.999f
        }

    val isAnimating = mutableStateOf(false)

    val scale: Float get() = _scale.value
    val translateX: Float get() = _translateX.value
    val translateY: Float get() = _translateY.value
    val contentSize: Size get() = _contentSize.value
    val containerSize: IntSize get() = _containerSize.value

    /**
     * The lower bound rises to 1 during a gesture. With minScale 0.5, a scale of 0.8 counts as
     * zoomable only while no gesture is active.
     */
    val canZoom: Boolean get() = scale > maxOf(minScale, if (activeGesture.value != null) 1f else 0f) && scale <= maxScale

    /**
     * Runs the scale and both translations as parallel springs and returns once all three finish.
     * Each scale frame passes through setScale. The default offset scales the current translation
     * with the zoom: (100, 0) at scale 2, zoomed to 4, aims at (200, 0).
     */
    suspend fun zoomTo(
        targetScale: Float,
        targetOffset: Offset = Offset(translateX, translateY) / scale * targetScale,
    ) {
        val animationSpec = spring<Float>()
        coroutineScope {
            launch {
                animate(
                    initialValue = scale,
                    targetValue = targetScale,
                    animationSpec = animationSpec,
                ) { value, _ ->
                    setScale(value)
                }
            }
            launch { _translateX.animateTo(targetOffset.x, animationSpec) }
            launch { _translateY.animateTo(targetOffset.y, animationSpec) }
        }
    }

    /**
     * snapTo keeps each axis within the bounds set by updateBounds, so a pan stops at the content
     * edge.
     */
    suspend fun animatePan(delta: Offset) {
        _translateX.snapTo(_translateX.value + delta.x)
        _translateY.snapTo(_translateY.value + delta.y)
    }

    suspend fun animateFling(
        centroid: Offset,
        pan: Offset,
        zoom: Float,
    ) {
        // Maps the centroid's position before this pan into unscaled content coordinates, so that
        // point stays under the centroid after scaling. With a zoom of 1, the result reduces to
        // the old translation plus the pan.
        val centroidSize = calculateCentroidSize(centroid - pan)
        // Scale is set first, so the clamped scale and the new bounds apply to the translation
        // below.
        setScale(scale * zoom)
        val newTranslation = centroidSize * scale - containerSize.toSize().center + centroid
        _translateX.snapTo(newTranslation.x)
        _translateY.snapTo(newTranslation.y)
    }

    suspend fun endGesture(centroid: Offset) {
        coroutineScope {
            // The lock makes overlapping endGesture calls run one after another instead of both
            // driving zoomProgress.
            mutex.withLock {
                animate(
                    initialValue = zoomProgress.floatValue,
                    targetValue = 1f,
                    animationSpec =
                        spring(
                            dampingRatio = Spring.DampingRatioLowBouncy,
                            stiffness = Spring.StiffnessMedium,
                        ),
                ) { progress, _ ->
                    zoomProgress.floatValue = progress
                }
                activeGesture.value = null
            }
        }
        isAnimating.value = false
        pendingJob = null
    }

    // Maps a point in the container to unscaled content coordinates
    fun calculateCentroidSize(centroid: Offset): Offset =
        (containerSize.toSize().center + Offset(translateX, translateY) - centroid) / scale

    /**
     * coerceIn throws on an inverted range, so clamping is skipped when minScale exceeds maxScale.
     * updateBounds then resizes the translation limits to the new scale.
     */
    fun setScale(newScale: Float) {
        _scale.value =
            when {
                minScale > maxScale -> newScale
                else -> newScale.coerceIn(minScale, maxScale)
            }
        updateBounds()
    }

    fun updateBounds() {
        // Overflow of the scaled content beyond the container on each axis
        val horizontalDiff = scale * contentSize.width - containerSize.width
        val verticalDiff = scale * contentSize.height - containerSize.height

        // Half the overflow, rounded. It is negative when the scaled content is smaller than the
        // container.
        _offset.value = IntOffset((horizontalDiff / 2f).roundToInt(), (verticalDiff / 2f).roundToInt())

        // Example: scale 2, content width 100 and container 150 give a difference of 50, so
        // translateX is held in -25..25. Content smaller than the container gives a zero range.
        val maxTranslateX = horizontalDiff.coerceAtLeast(0f) / 2f
        val maxTranslateY = verticalDiff.coerceAtLeast(0f) / 2f
        _translateX.updateBounds(-maxTranslateX, maxTranslateX)
        _translateY.updateBounds(-maxTranslateY, maxTranslateY)
    }

    override fun toString(): String =
        "ZoomableState(translateX=%.1f,translateY=%.1f,scale=%.2f)".format(translateX, translateY, scale)
}
