package unnamed

/** Library type `org.koin.core.scope.Scope`. */
typealias Scope = org.koin.core.scope.Scope
