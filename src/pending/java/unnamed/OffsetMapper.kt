/*
 * Maps an OffsetType to a value derived from to_ and the enter and exit data of transformedText,
 * with status choosing the computation. Status 0 yields a size after a size-change function,
 * status 1 a shift between two alignments, and any other status a slide offset. Ordinal 1 always
 * keeps to_ in status 0 and gives 0 in the other two.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class OffsetMapper(
    @JvmField val transformedText: SuffixModifiedString,
    @JvmField val to_: Long,
    @JvmField val status: Int
) : Lambda(1), Function1<OffsetType, Any> {
    override fun invoke(first: OffsetType): Any {
        when (status) {
            0 -> {
                val offset = when (first.ordinal) {
                    // When changeSize or its size function is missing, the size stays at to_.
                    0 -> transformedText.enter.data.changeSize?.size?.let {
                        (it.invoke(OffsetValue(to_)) as OffsetValue).value
                    } ?: to_
                    1 -> to_
                    2 -> transformedText.exit.data.changeSize?.size?.let {
                        (it.invoke(OffsetValue(to_)) as OffsetValue).value
                    } ?: to_
                    else -> throw NoWhenBranchMatchedException()
                }
                return OffsetValue(offset)
            }

            1 -> {
                var offset = 0L
                // The shift is nonzero only when both alignments exist and differ, and then only
                // for ordinal 2 with an exit changeSize. Ordinals 0 and 1 return 0.
                if (transformedText.alignment != null && transformedText.resolvedAlignment() != null &&
                    transformedText.alignment != transformedText.resolvedAlignment()
                ) {
                    val ordinal = first.ordinal
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val changeSize = transformedText.exit.data.changeSize
                        if (changeSize != null) {
                            val fullSize = to_
                            val alignedSize = (changeSize.size.invoke(OffsetValue(fullSize)) as OffsetValue).value
                            val resolved = transformedText.resolvedAlignment()!!
                            val layoutDirection = LayoutDirection.Ltr
                            val resolvedOffset = resolved.selectTimestamp(fullSize, alignedSize, layoutDirection)
                            val alignment = transformedText.alignment!!
                            // The shift is the resolved alignment's position minus the own
                            // alignment's position, for the same full and aligned sizes and
                            // left-to-right direction.
                            offset = IntPair.subtract(resolvedOffset, alignment.selectTimestamp(fullSize, alignedSize, layoutDirection))
                        }
                    }
                }
                return IntPair(offset)
            }

            else -> {
                val enterSlide = transformedText.enter.data.slide
                // Both slide offsets are computed before the ordinal is checked, so each slide
                // function runs even when its offset is not returned.
                val enterOffset = if (enterSlide != null) (enterSlide.slideOffset.invoke(OffsetValue(to_)) as IntPair).value else 0L
                val exitSlide = transformedText.exit.data.slide
                val exitOffset = if (exitSlide != null) (exitSlide.slideOffset.invoke(OffsetValue(to_)) as IntPair).value else 0L
                val offset = when (first.ordinal) {
                    0 -> enterOffset
                    1 -> 0L
                    2 -> exitOffset
                    else -> throw NoWhenBranchMatchedException()
                }
                return IntPair(offset)
            }
        }
    }
}
