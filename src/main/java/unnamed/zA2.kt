package unnamed

/** Obfuscated name of library type `androidx.lifecycle.ViewModelStoreOwner`. */
typealias zA2 = androidx.lifecycle.ViewModelStoreOwner
