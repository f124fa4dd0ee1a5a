package unnamed

/** Library type `androidx.lifecycle.SavedStateHandle` (a view model's saved state). */
typealias ScreenStateHandle = androidx.lifecycle.SavedStateHandle
