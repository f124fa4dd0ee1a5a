/*
 * Supplies the measure policy for a box layout and packs width and height limits into one
 * constraints value. rememberBoxMeasurePolicy returns the shared default policy for the default
 * alignment pair. For any other pair it keeps a policy in the composer's slot and builds a new one
 * only when an alignment changed or the slot is empty. Every path calls S with a constant and
 * later r(false), so those two calls stay paired on each branch.
 */
package unnamed

import kotlin.math.min
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.Composer

object BoxPolicies {
  /**
   * Built once from the default alignment pair when the object loads; rememberBoxMeasurePolicy
   * returns this instance, not a new one, whenever both alignments match that pair.
   */
  val DefaultBoxMeasurePolicy: MeasurePolicy =
    MeasurePolicy(Alignments.defaultAlignment, Alignment.p)

  fun packConstraints(
    minWidth: Int,
    maxWidth: Int,
    maxHeight: Int,
    packConstraints: Boolean,
  ): Long {
    // With packing off, the minimum height is always 0. Example with packing on: minWidth 300000
    // and maxWidth Int.MAX_VALUE give packed widths of 262142 and Int.MAX_VALUE, so the height cap
    // is computed from 262142.
    return if (!packConstraints) {
      PreviewCall.createConstraints(minWidth, maxWidth, 0, maxHeight)
    } else {
      // Widths are clamped to 262142 unless unbounded; Int.MAX_VALUE passes through so infinity
      // stays infinite.
      val packedMinWidth = min(minWidth, 262142)
      val packedMaxWidth = if (maxWidth != Int.MAX_VALUE) min(maxWidth, 262142) else maxWidth
      val packedMaxHeight = if (maxHeight != Int.MAX_VALUE) {
        // The height cap depends on the packed width, falling back to the minimum width when the
        // maximum is unbounded.
        min(PreviewCall.maxAllowedForSize(if (packedMaxWidth == Int.MAX_VALUE) packedMinWidth else packedMaxWidth), maxHeight)
      } else {
        maxHeight
      }
      PreviewCall.createConstraints(
        packedMinWidth,
        packedMaxWidth,
        min(PreviewCall.maxAllowedForSize(if (packedMaxWidth == Int.MAX_VALUE) packedMinWidth else packedMaxWidth), 0),
        packedMaxHeight,
      )
    }
  }

  fun rememberBoxMeasurePolicy(
    horizontalAlignment: AlignmentValue?,
    verticalAlignment: HorizontalAlignment?,
    composer: Composer?,
    changedFlags: Int,
  ): MeasurePolicy {
    val composerImpl = composer as Composer
    // The default alignment pair reuses the shared policy instead of remembering a new one.
    return if (horizontalAlignment == Alignments.defaultAlignment && verticalAlignment == Alignment.p) {
      composerImpl.S(-849081669)
      composerImpl.r(false)
      DefaultBoxMeasurePolicy
    } else {
      composerImpl.S(-849030798)
      // Example for the first alignment: with changedFlags 4, the masked bits are 4 and 4 xor 6 is
      // 2, so g is not called and (4 and 6) == 4 marks it changed. With changedFlags 0, 0 xor 6 is
      // 6, which is above 4, so the result of g decides.
      val rememberedHorizontalAlignment = changedFlags and 14
      // A parameter counts as changed when its flag bits are uncertain and the composer reports a
      // change, or when the bits already mark it as changed.
      var changed = (rememberedHorizontalAlignment xor 6) > 4 && composerImpl.g(horizontalAlignment) || (changedFlags and 6) == 4
      val rememberedVerticalAlignment = changedFlags and 112
      changed = changed or
        ((rememberedVerticalAlignment xor 48) > 32 && composerImpl.g(verticalAlignment) || (changedFlags and 48) == 32)
      val uiComposable = composerImpl.I()
      // A new policy is stored when either alignment changed or the slot holds nothing yet;
      // otherwise the remembered policy is reused.
      if (changed || uiComposable === ComposerEmpty.marker) {
        val next = MeasurePolicy(horizontalAlignment, verticalAlignment)
        composerImpl.c0(next)
        composerImpl.r(false)
        next
      } else {
        composerImpl.r(false)
        // The slot value is cast without a check, so anything other than a MeasurePolicy stored
        // there throws ClassCastException.
        uiComposable as MeasurePolicy
      }
    }
  }
}
