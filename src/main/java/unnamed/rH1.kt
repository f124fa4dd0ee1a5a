package unnamed

/** Obfuscated name of library type `org.koin.core.qualifier.Qualifier`. */
typealias rH1 = org.koin.core.qualifier.Qualifier
