/*
 * resolve defaults to getString, so implementers override only getString.
 */
package unnamed

/** The app's string resolver: a [StringProvider] that also formats a key's text by resolve(key, args). */
interface StringResolver : StringProvider {
    fun resolve(key: StringKey, vararg args: Any?): String = getString(key, *args)
}
