/*
 * Builds a modifier whose animated value moves to pressedScale while a remembered press state is
 * Pressed and returns to 1f otherwise. That state starts at Idle. The same state object is handed
 * to the gesture handler and read to pick the animation target. The animated state is wrapped in a
 * StateBlocks block, passed with the incoming modifier to a.a, and the result is given the
 * pointer-input handler. Each remember sits in its own replaceable group, and all of them are
 * nested in one outer group.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class BounceClickModifier(val pressedScale: Float) : Function3 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val wd = o as Modifier
        val sl = o1 as Composer
        sl.startReplaceableGroup(-1492304090)
        sl.startReplaceableGroup(1576987204)
        var remembered = sl.rememberedValue()
        val empty = ComposerDefaults.empty
        // On first composition rememberedValue returns the empty sentinel, so the state is created
        // once and then reused on every recomposition.
        if (remembered === empty) {
            remembered = ComposeRuntimeUtils.mutableStateOf(PressState.Idle, StructuralEqualityPolicy.instance)
            sl.updateRememberedValue(remembered)
        }
        val lf = remembered as MutableValue
        sl.end(false)
        val cb = AnimationStates.animateFloatAsState(
            if (lf.value as PressState == PressState.Pressed) pressedScale else 1f,
            null,
            "bounceClick",
            sl,
            0b110000000000,
            22,
        )
        sl.startReplaceableGroup(1576994008)
        val changed = sl.changed(cb)
        var layerBlock = sl.rememberedValue()
        // The block is rebuilt whenever the animated state object differs from the last one seen,
        // so it does not keep reading a stale state.
        if (changed || layerBlock === empty) {
            layerBlock = StateBlocks(cb, 3)
            sl.updateRememberedValue(layerBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val function = layerBlock as Function1<Any?, Unit>
        sl.end(false)
        val layered = androidx.compose.ui.graphics.a.a(wd, function)
        val value = lf.value as PressState
        sl.startReplaceableGroup(1576997517)
        var gestureBlock = sl.rememberedValue()
        if (gestureBlock === empty) {
            gestureBlock = PressGestureHandler(lf, null)
            sl.updateRememberedValue(gestureBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val function1 = gestureBlock as Function2<Any?, Any?, Any?>
        sl.end(false)
        val result = PointerInputs.pointerInput(layered, value, function1)
        // Closes the outer group opened first; each inner group was already closed by its own
        // end(false).
        sl.end(false)
        return result
    }
}
