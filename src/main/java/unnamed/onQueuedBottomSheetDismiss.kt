package unnamed

import android.content.DialogInterface

/** Tells the queued bottom-sheet manager that this sheet closed, so the next waiting one opens. */
fun QueuedBottomSheet.onQueuedBottomSheetDismiss(dialog: DialogInterface) = queuedBottomSheetManager.onDismiss()
