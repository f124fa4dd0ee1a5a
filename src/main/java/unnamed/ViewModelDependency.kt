package unnamed

/** Library type `androidx.lifecycle.SavedStateHandle` (a view model's saved state). */
typealias ViewModelDependency = androidx.lifecycle.SavedStateHandle
