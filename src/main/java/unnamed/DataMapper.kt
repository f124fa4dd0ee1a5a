package unnamed

/** The address mappers' spelling of the app's [Mapper] (maps a source to a target). */
typealias DataMapper<S, T> = Mapper<S, T>
