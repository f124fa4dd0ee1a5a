package unnamed

/** The app's mapper interface under its R8 name; the same as [Mapper]. */
typealias Uq<S, T> = Mapper<S, T>
