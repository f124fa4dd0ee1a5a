/*
 * States what a sheet must expose to be shown through the queue.
 */
package unnamed

/**
 * A bottom sheet shown through [QueuedBottomSheetManager]; it tells the manager when it closes.
 * [bottomSheetDialog] is the sheet's own fragment, where a sheet names it.
 */
interface QueuedBottomSheet {
    /**
     * The manager whose onDismiss the sheet calls when it closes.
     */
    val queuedBottomSheetManager: QueuedBottomSheetManager
    /**
     * Null unless a sheet overrides it.
     */
    val bottomSheetDialog: BaseComposeFragment? get() = null
}
