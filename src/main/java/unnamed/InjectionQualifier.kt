package unnamed

/** Library type `org.koin.core.qualifier.Qualifier`. */
typealias InjectionQualifier = org.koin.core.qualifier.Qualifier
