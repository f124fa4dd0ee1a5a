/*
 * Maps many spellings of alignment and arrangement names onto a few shared values, so code written
 * against any spelling gets the same object. Names fall into groups for top, bottom, start, end
 * and center, each reading one combined align-arrangement value. The two-dimensional names return
 * Compose's Alignment constants, and the spacing names return Arrangement values. Subclasses
 * inherit every name unchanged, and each member is a getter.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/**
 * Compose's `Alignment.Companion` and `Arrangement` values under the names compiled-form code
 * uses; [Alignments], [AlignmentCompanion] and [Arrangements] extend it.
 */
open class LayoutAlignments {
    /**
     * Every name down to rowAlignment reads TopAlignArrangement. A capitalised name would get the
     * same JVM getter as its lower-case twin, such as getTop, so JvmName gives it its own.
     */
    val top get() = TopAlignArrangement
    @get:JvmName("getTopUpper") val Top get() = TopAlignArrangement
    val TOP get() = TopAlignArrangement
    val VERTICAL get() = TopAlignArrangement
    val defaultVertical get() = TopAlignArrangement
    val verticalArrangement get() = TopAlignArrangement
    val columnArrangement get() = TopAlignArrangement
    val rowAlignment get() = TopAlignArrangement
    /**
     * Only bottom and Bottom read BottomAlignArrangement.
     */
    val bottom get() = BottomAlignArrangement
    @get:JvmName("getBottomUpper") val Bottom get() = BottomAlignArrangement

    /**
     * rowArrangement and columnAlignment also read StartAlignArrangement, so changing that value
     * changes both.
     */
    val start get() = StartAlignArrangement
    @get:JvmName("getStartUpper") val Start get() = StartAlignArrangement
    val START get() = StartAlignArrangement
    val HORIZONTAL get() = StartAlignArrangement
    val defaultHorizontal get() = StartAlignArrangement
    val columnAlignment get() = StartAlignArrangement
    val rowArrangement get() = StartAlignArrangement
    /**
     * Only end and End read EndAlignArrangement.
     */
    val end get() = EndAlignArrangement
    @get:JvmName("getEndUpper") val End get() = EndAlignArrangement

    /**
     * All the center spellings, together with vertical and cardAlignment, read
     * CenterAlignArrangement.
     */
    val center get() = CenterAlignArrangement
    @get:JvmName("getCenterUpper") val Center get() = CenterAlignArrangement
    val CENTER get() = CenterAlignArrangement
    val centerHorizontally get() = CenterAlignArrangement
    @get:JvmName("getCenterHorizontallyUpper") val CenterHorizontally get() = CenterAlignArrangement
    val CENTER_HORIZONTALLY get() = CenterAlignArrangement
    val centerVertically get() = CenterAlignArrangement
    @get:JvmName("getCenterVerticallyUpper") val CenterVertically get() = CenterAlignArrangement
    val vertical get() = CenterAlignArrangement
    val cardAlignment get() = CenterAlignArrangement

    /**
     * boxAlignment, contentAlignment and screenAlignment are more names for TopStart, the corner
     * Box uses for content by default.
     */
    val topStart: Alignment get() = Alignment.TopStart
    @get:JvmName("getTopStartUpper") val TopStart: Alignment get() = Alignment.TopStart
    val boxAlignment: Alignment get() = Alignment.TopStart
    val contentAlignment: Alignment get() = Alignment.TopStart
    val screenAlignment: Alignment get() = Alignment.TopStart
    val topCenter: Alignment get() = Alignment.TopCenter
    @get:JvmName("getTopCenterUpper") val TopCenter: Alignment get() = Alignment.TopCenter
    val topEnd: Alignment get() = Alignment.TopEnd
    @get:JvmName("getTopEndUpper") val TopEnd: Alignment get() = Alignment.TopEnd
    val centerStart: Alignment get() = Alignment.CenterStart
    @get:JvmName("getCenterStartUpper") val CenterStart: Alignment get() = Alignment.CenterStart
    /**
     * backButtonAlignment reads CenterStart, the vertical middle of the leading edge.
     */
    val backButtonAlignment: Alignment get() = Alignment.CenterStart
    val centerEnd: Alignment get() = Alignment.CenterEnd
    @get:JvmName("getCenterEndUpper") val CenterEnd: Alignment get() = Alignment.CenterEnd
    val bottomStart: Alignment get() = Alignment.BottomStart
    @get:JvmName("getBottomStartUpper") val BottomStart: Alignment get() = Alignment.BottomStart
    val bottomCenter: Alignment get() = Alignment.BottomCenter
    @get:JvmName("getBottomCenterUpper") val BottomCenter: Alignment get() = Alignment.BottomCenter
    val bottomEnd: Alignment get() = Alignment.BottomEnd
    @get:JvmName("getBottomEndUpper") val BottomEnd: Alignment get() = Alignment.BottomEnd

    /**
     * SpaceBetween leaves no space at the ends and splits the rest equally between children. For
     * example, three 10 dp children in 100 dp get two 35 dp gaps. With spaceAround the end gaps
     * are half size, and with spaceEvenly they are full size (17.5 dp here).
     */
    val spaceBetween: Arrangement.HorizontalOrVertical get() = Arrangement.SpaceBetween
    @get:JvmName("getSpaceBetweenUpper") val SpaceBetween: Arrangement.HorizontalOrVertical get() = Arrangement.SpaceBetween
    val spaceAround: Arrangement.HorizontalOrVertical get() = Arrangement.SpaceAround
    val spaceEvenly: Arrangement.HorizontalOrVertical get() = Arrangement.SpaceEvenly

    /**
     * spacedBy puts a fixed gap between children and none at the ends.
     */
    fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
    /**
     * The Float and Int overloads read the number as dp, so spacedBy(8) equals spacedBy(8.dp).
     */
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
    fun spacedBy(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space.toFloat()))
}
