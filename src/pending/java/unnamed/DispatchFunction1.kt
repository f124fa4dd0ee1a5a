/*
 * Packs one of several single-argument calls into a function object. A constructor fixes a kind
 * and two captured arguments, and invoke casts them, together with its parameter p, to the types
 * that kind expects. A kind paired with the wrong arguments fails with ClassCastException only
 * when invoked, not when built.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.core.trackers.addLifecycleObserver
import kz.zenleria.arbuzkz.core.trackers.onLayoutChanged
import kz.zenleria.arbuzkz.reviews.presentation.dvo.PhotoDVO
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewViewModel
import kz.zenleria.arbuzkz.reviews.presentation.write.compose.invokeReviewLazyColumn
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewState
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

/**
 * Функция-диспетчер: [kind] выбирает, какая функция вызывается с захваченными аргументами.
 */
class DispatchFunction1(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : Function1<Any?, Any?> {

    /** addLifecycleObserver: firstArg = owner, secondArg = observer */
    constructor(
        observer: ViewLifecycleOwner,
        owner: MutableState,
    ) : this(1, owner, observer)

    /**
     * Any kind other than 0 to 5 builds a ZoomLaunchBlock from the zoom state and p, launches it
     * in the scope held by firstArg, and returns Unit.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> onLayoutChanged(firstArg as MutableState, secondArg as MutableState, p as LayoutChangeEvent)
        1 -> addLifecycleObserver(secondArg as ViewLifecycleOwner, firstArg as MutableState, p as LifecycleCallback)
        2 -> invokeReviewLazyColumn(firstArg as WriteReviewState.Data, secondArg as (Any?) -> Unit, p as ReviewListScope)
        3 -> WriteReviewViewModel.savePhotoUploadedState(firstArg as PhotoDVO, secondArg as String, p as WriteReviewState.Data)
        4 -> WriteReviewViewModel.savePhotoErrorState(firstArg as PhotoDVO, secondArg as Ref.ObjectRef<*>, p as WriteReviewState.Data)
        5 -> {
            // Размещение элемента со смещением из состояния зума
            val scope = p as PlacementContext
            val placeable = firstArg as MeasuredElement
            val zoomState = secondArg as ZoomableState
            val layoutOffset = zoomState.layoutOffset
            // The layout offset packs x in its high 32 bits and y in its low 32 bits. For example,
            // offsetX 12.4 rounds to 12, and a packed x of 5 gives a placement x of 7.
            val x = NumberUtils.roundToInt(zoomState.offsetX()) - (layoutOffset.value.packedValue shr 32).toInt()
            val y = NumberUtils.roundToInt(zoomState.offsetY()) - (layoutOffset.value.packedValue and 0xffffffffL).toInt()
            // The vertical shift is rounded on its own and added, so the final y is round(offsetY)
            // minus the packed y plus round(verticalShift).
            PlacementContext.placeElement(scope, placeable, x, NumberUtils.roundToInt(zoomState.verticalShift.value) + y, null, 12)
            Unit
        }
        else -> ZoomLaunchBlock(secondArg as ZoomableState, p as ElapsedTime).let { action ->
            (firstArg as CoroutineScope).launch(block = action); Unit
        }
    }
}
