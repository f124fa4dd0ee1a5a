/*
 * One Function3 class stands in for many three-argument callbacks: invoke branches on the
 * caseIndex fixed at construction, and the companion holds one shared instance for each index 0 to
 * 14. Cases 0 to 3 fill a ConstraintBuilder. Cases 4, 14 and else compute a value inside a replace
 * group. Cases 5 to 8 apply the Compose changed-bit skip check, and 10 to 12 query an IntSource.
 * Arguments arrive as Any? and are cast per case, so wrong types throw ClassCastException.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

// Shared three-argument lambda; caseIndex selects which body runs.
class DispatchFunction3(
    arity: Int,
    @JvmField val caseIndex: Int
) : Lambda(arity), Function3 {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? = when (caseIndex) {
    // Cases 0 to 3 mutate and return p0 itself. Cases 0 and 1 apply start defaults and 2 and 3
    // apply end defaults for the direction in p2. Each then sets type to caseIndex plus one and
    // stores p1 in the matching anchor; for example, case 2 sets type 3 and rightToLeft.
    0 -> (p0 as ConstraintBuilder).also {
      ConstraintUtils.startDefaults(it, p2 as LayoutDirection)
      it.type = 1
      it.leftToLeft = p1
    }
    1 -> (p0 as ConstraintBuilder).also {
      ConstraintUtils.startDefaults(it, p2 as LayoutDirection)
      it.type = 2
      it.leftToRight = p1
    }
    2 -> (p0 as ConstraintBuilder).also {
      ConstraintUtils.endDefaults(it, p2 as LayoutDirection)
      it.type = 3
      it.rightToLeft = p1
    }
    3 -> (p0 as ConstraintBuilder).also {
      ConstraintUtils.endDefaults(it, p2 as LayoutDirection)
      it.type = 4
      it.rightToRight = p1
    }
    4 -> {
      val modifier = p0 as Modifier
      val composer = p1 as Composer
      (p2 as Number).toInt()
      // The group is closed by endGroup before returning. The draw lambda is rebuilt only when the
      // content color changed or nothing is remembered yet.
      composer.startReplaceGroup(-2126899193)
      val color = (composer.consume(LocalContentColor.local) as ColorValue).color
      val emptyModifier = EmptyModifier.instance
      val colorChanged = composer.changedLong(color)
      var drawBlock = composer.rememberedValue()
      if (colorChanged || drawBlock === RememberSentinel.EMPTY) {
        drawBlock = DrawColorLambda(color, 0)
        composer.updateRememberedValue(drawBlock)
      }
      val result = modifier.then(
          androidx.compose.ui.draw.a.b(emptyModifier, drawBlock as Function1<Any?, Unit>)
      )
      composer.endGroup(false)
      result
    }
    5 -> {
      val function = p0 as Function2<Composer, Int, Unit>
      val composer = p1 as Composer
      var changed = (p2 as Number).toInt()
      // Records whether the content lambda changed since the last composition
      if ((changed and 6) == 0) {
        changed = changed or if ((composer as Composer).changedInstance(function)) 4 else 2
      }
      // For example, changed 0x10 with an unchanged lambda becomes 0x12, and 0x12 masked by 0x13
      // is 18, so a skipping composer jumps to the group end. A changed lambda gives 0x14, masked
      // to 16, so the content runs with 4.
      if ((changed and 0x13) == 18 && (composer as Composer).isSkipping()) {
        composer.skipToGroupEnd()
      } else {
        function.invoke(composer, changed and 0xe)
      }
      Unit
    }
    // Cases 6 and 7 repeat case 5 exactly.
    6 -> {
      val function = p0 as Function2<Composer, Int, Unit>
      val composer = p1 as Composer
      var changed = (p2 as Number).toInt()
      if ((changed and 6) == 0) {
        changed = changed or if ((composer as Composer).changedInstance(function)) 4 else 2
      }
      if ((changed and 0x13) == 18 && (composer as Composer).isSkipping()) {
        composer.skipToGroupEnd()
      } else {
        function.invoke(composer, changed and 0xe)
      }
      Unit
    }
    7 -> {
      val function = p0 as Function2<Composer, Int, Unit>
      val composer = p1 as Composer
      var changed = (p2 as Number).toInt()
      if ((changed and 6) == 0) {
        changed = changed or if ((composer as Composer).changedInstance(function)) 4 else 2
      }
      if ((changed and 0x13) == 18 && (composer as Composer).isSkipping()) {
        composer.skipToGroupEnd()
      } else {
        function.invoke(composer, changed and 0xe)
      }
      Unit
    }
    8 -> {
      p0 as ImageComponentScope
      val composer = p1 as Composer
      val changed = (p2 as Number).toInt()
      // Skipping needs the masked bits to equal 16: 0x10 or 0x12 qualify, but 0x11 or 0x50 do not.
      if ((changed and 0x51) == 16) {
        val composerImpl = composer as Composer
        if (composerImpl.isSkipping()) {
          composerImpl.skipToGroupEnd()
        }
      }
      Unit
    }
    9 -> {
      p0 as ReceiverScope
      p1 as Function1<*, *>
      p2 as Function1<*, *>
      Unit
    }
    10 -> {
      // Cases 10 to 12 pass p2 as the size argument to min width, max width or min height and
      // return that intrinsic.
      val source = p0 as IntSource
      (p1 as Number).toInt()
      source.minIntrinsicWidth((p2 as Number).toInt())
    }
    11 -> {
      val source = p0 as IntSource
      (p1 as Number).toInt()
      source.maxIntrinsicWidth((p2 as Number).toInt())
    }
    12 -> {
      val source = p0 as IntSource
      (p1 as Number).toInt()
      source.minIntrinsicHeight((p2 as Number).toInt())
    }
    13 -> null
    14 -> {
      val focusState = p0 as TextFieldFocusState
      val composer = p1 as Composer
      (p2 as Number).toInt()
      composer.startReplaceGroup(-1079955085)
      val focused = InputPhase.Focused
      val unfocusedEmpty = InputPhase.UnfocusedEmpty
      // The first matching transition wins: Focused to UnfocusedEmpty gets the tween, the two
      // listed transitions get LayoutModifier, and anything else gets the spring.
      val spec = when {
        focusState.isTransitioningTo(focused, unfocusedEmpty) -> {
          ColorUtils.tween(67, 0, LinearEasing.easing, 2)
        }
        focusState.isTransitioningTo(unfocusedEmpty, focused) || focusState.isTransitioningTo(
            InputPhase.UnfocusedNotEmpty,
            unfocusedEmpty
        ) -> LayoutModifier(83, 67, LinearEasing.easing)
        else -> ColorUtils.spring(null, 7, 0.0f)
      }
      composer.endGroup(false)
      spec
    }
    else -> {
      // Reached by any caseIndex outside 0 to 14.
      p0 as Modifier
      val composer = p1 as Composer
      (p2 as Number).toInt()
      composer.startReplaceGroup(359872873)
      val view = composer.consume(CompositionLocals.localView) as View
      val viewCache = ViewSnapshotHolder.viewCache
      // One holder per view, shared across compositions
      val viewHolder = synchronized(viewCache) {
        // Lookup and insert share one lock, so concurrent compositions of the same view cannot
        // store two holders.
        var holder: Any? = viewCache[view]
        if (holder == null) {
          holder = ViewSnapshotHolder(view)
          viewCache[view] = holder
        }
        holder as ViewSnapshotHolder
      }
      // Using or instead of || makes both checks run even when the first reports a change.
      val effectChanged = composer.changedInstance(viewHolder) or composer.changedInstance(view)
      var effect = composer.rememberedValue()
      if (effectChanged || effect === RememberSentinel.EMPTY) {
        effect = SwitchLambda5(2, viewHolder, view)
        composer.updateRememberedValue(effect)
      }
      Effects.disposableEffect(viewHolder, effect as Function1<Any?, Any?>, composer)
      val holderChanged = composer.changed(viewHolder)
      var handle = composer.rememberedValue()
      // The handle wraps viewHolder.insets. It is rebuilt only when the holder changes, so
      // recompositions of the same view return the same handle.
      if (holderChanged || handle === RememberSentinel.EMPTY) {
        handle = DisposableHandle(
            viewHolder.insets
        )
        composer.updateRememberedValue(handle)
      }
      val result = handle as DisposableHandle
      composer.endGroup(false)
      result
    }
  }

  companion object {
    /**
     * Each instance has arity 3 and a fixed index, and callers share these.
     */
    @JvmField val dispatch0 = DispatchFunction3(3, 0)
    @JvmField val dispatch1 = DispatchFunction3(3, 1)
    @JvmField val dispatch2 = DispatchFunction3(3, 2)
    @JvmField val dispatch3 = DispatchFunction3(3, 3)
    @JvmField val dispatch4 = DispatchFunction3(3, 4)
    @JvmField val dispatch5 = DispatchFunction3(3, 5)
    @JvmField val dispatch6 = DispatchFunction3(3, 6)
    @JvmField val dispatch7 = DispatchFunction3(3, 7)
    @JvmField val dispatch8 = DispatchFunction3(3, 8)
    @JvmField val dispatch9 = DispatchFunction3(3, 9)
    @JvmField val dispatch10 = DispatchFunction3(3, 10)
    @JvmField val dispatch11 = DispatchFunction3(3, 11)
    @JvmField val dispatch12 = DispatchFunction3(3, 12)
    @JvmField val dispatch13 = DispatchFunction3(3, 13)
    @JvmField val dispatch14 = DispatchFunction3(3, 14)
  }
}
