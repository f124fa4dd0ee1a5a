package unnamed

/** Order of waiting sheets in [QueuedBottomSheetManager]: a higher one opens first. */
enum class BottomSheetPriority { LOW, NORMAL, HIGH }
