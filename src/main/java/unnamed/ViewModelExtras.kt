package unnamed

/** Library type `androidx.lifecycle.viewmodel.CreationExtras`. */
typealias ViewModelExtras = androidx.lifecycle.viewmodel.CreationExtras
