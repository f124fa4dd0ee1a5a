package unnamed

/** Library type `androidx.lifecycle.ViewModel`. */
typealias ViewModel = androidx.lifecycle.ViewModel
