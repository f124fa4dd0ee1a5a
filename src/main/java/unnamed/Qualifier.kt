package unnamed

/** Library type `org.koin.core.qualifier.Qualifier`. */
typealias Qualifier = org.koin.core.qualifier.Qualifier
