package unnamed

/** A second spelling of the app's mapper interface [Mapper]: maps a source to a target. */
typealias Mapper2<S, T> = Mapper<S, T>
