package unnamed

/** Library type `androidx.lifecycle.ViewModelStoreOwner`. */
typealias ViewModelStoreProvider = androidx.lifecycle.ViewModelStoreOwner
