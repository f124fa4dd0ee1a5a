package unnamed

/** Library type `androidx.lifecycle.viewmodel.CreationExtras`. */
typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras
