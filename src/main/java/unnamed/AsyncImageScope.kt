package unnamed

/** Library type `coil.compose.SubcomposeAsyncImageScope`. */
typealias AsyncImageScope = coil.compose.SubcomposeAsyncImageScope
