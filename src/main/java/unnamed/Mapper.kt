/*
 * The in and out variance lets a mapper with a wider source type or a narrower target type stand
 * in for another mapper.
 */
package unnamed

/** The app's mapper from one model to another (API model -> entity). */
interface Mapper<in S, out T> {
    fun map(source: S): T
}
