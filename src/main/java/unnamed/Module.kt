package unnamed

/** Library type `org.koin.core.module.Module`. */
typealias Module = org.koin.core.module.Module
