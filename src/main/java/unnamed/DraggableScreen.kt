/*
 * Lets a sheet's screen refuse dragging. Screens that don't override it stay draggable.
 */
package unnamed

/** A screen shown in a draggable bottom sheet; it says whether the sheet may be dragged now. */
interface DraggableScreen {
    fun isDraggable(): Boolean = true
}
