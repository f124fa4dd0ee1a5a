package unnamed

/** Obfuscated name of library type `androidx.lifecycle.viewmodel.CreationExtras`. */
typealias mT = androidx.lifecycle.viewmodel.CreationExtras
