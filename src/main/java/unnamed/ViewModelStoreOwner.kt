package unnamed

/** Library type `androidx.lifecycle.ViewModelStoreOwner`. */
typealias ViewModelStoreOwner = androidx.lifecycle.ViewModelStoreOwner
