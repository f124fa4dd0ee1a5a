package unnamed

import android.content.DialogInterface

/** Tells the queued bottom-sheet manager that this sheet closed (see [onQueuedBottomSheetDismiss]). */
fun QueuedBottomSheet.dismissed(dialog: DialogInterface) = queuedBottomSheetManager.onDismiss()
