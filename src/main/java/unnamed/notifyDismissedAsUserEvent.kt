package unnamed

import android.content.DialogInterface

/** Tells the queued bottom-sheet manager that the user closed this sheet (see [onQueuedBottomSheetDismiss]). */
fun QueuedBottomSheet.notifyDismissedAsUserEvent(dialog: DialogInterface) = queuedBottomSheetManager.onDismiss()
