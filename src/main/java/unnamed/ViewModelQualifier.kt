package unnamed

/** Library type `org.koin.core.qualifier.Qualifier`. */
typealias ViewModelQualifier = org.koin.core.qualifier.Qualifier
