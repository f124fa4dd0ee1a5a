package unnamed

/** Library type `androidx.lifecycle.SavedStateHandle`. */
typealias SavedStateHandle = androidx.lifecycle.SavedStateHandle
