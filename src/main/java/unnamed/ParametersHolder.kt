package unnamed

/** Library type `org.koin.core.parameter.ParametersHolder`. */
typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
