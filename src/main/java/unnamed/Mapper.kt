package unnamed

/** The app's generic one-way mapper. */
interface Mapper<in S, out T> {
    fun map(source: S): T
}
