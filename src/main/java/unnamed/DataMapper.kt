package unnamed

/** The address mappers' interface: maps a source to a target. */
interface DataMapper<in S, out T> {
    fun map(source: S): T
}
