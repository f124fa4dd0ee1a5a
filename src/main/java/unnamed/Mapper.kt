package unnamed

/** The app's one-way mapper from a source type to a target type (lost name of the app's own interface). */
interface Mapper<in S, out T> {
    fun map(source: S): T
}
