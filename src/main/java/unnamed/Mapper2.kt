package unnamed

/** A second spelling of the app's mapper interface: maps a source to a target. */
interface Mapper2<in S, out T> {
    fun map(source: S): T
}
