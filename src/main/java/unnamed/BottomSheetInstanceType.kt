package unnamed

/** Whether a bottom sheet may be shown again while one of its kind is open ([NEW]) or not. */
enum class BottomSheetInstanceType { DEFAULT, NEW }
