/*
 * Narrows the queued sheet's dialog to a BaseComposeFragment and adds whether the user may drag
 * the sheet.
 */
package unnamed

/** A sheet shown through the queued bottom-sheet manager, with the dialog it shows and whether it drags. */
interface BottomSheetHost : QueuedBottomSheet {
    override val bottomSheetDialog: BaseComposeFragment
    val isDraggable: Boolean
}
