package unnamed

/** Library type `androidx.lifecycle.ViewModelStoreOwner`. */
typealias ViewModelStorageOwner = androidx.lifecycle.ViewModelStoreOwner
