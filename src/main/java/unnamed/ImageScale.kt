package unnamed

/** Library type `coil.size.Scale`. */
typealias ImageScale = coil.size.Scale
