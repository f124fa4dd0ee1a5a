package unnamed

/** The queued bottom-sheet manager under its other name. */
typealias BottomSheetManager = QueuedBottomSheetManager
