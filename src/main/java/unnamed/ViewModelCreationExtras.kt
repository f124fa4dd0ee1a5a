package unnamed

/** Library type `androidx.lifecycle.viewmodel.CreationExtras`. */
typealias ViewModelCreationExtras = androidx.lifecycle.viewmodel.CreationExtras
