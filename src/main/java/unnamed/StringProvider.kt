/*
 * StringProviderImpl implements this through StringResolver, and lookups consume it from
 * LocalStringProvider.
 */
package unnamed

/** Looks up the text of a [StringKey], formatted with [args]. */
interface StringProvider {
    fun getString(key: StringKey, vararg args: Any?): String
}
