/*
 * Resolves each key by resource name at runtime through getIdentifier, then formats the text with
 * Context.getString.
 */
package unnamed

import android.content.Context

/** The [StringProvider] over the app's resources: a key's text is the string resource named after the key. */
class StringProviderImpl(private val context: Context) : StringResolver {
    override fun getString(key: StringKey, vararg args: Any?): String {
        // getIdentifier returns 0 when no string resource has the key's exact enum name, and
        // getString then throws Resources.NotFoundException.
        val id = context.resources.getIdentifier(key.name, "string", context.packageName)
        return context.getString(id, *args)
    }

    fun text(key: StringKey, args: Array<out Any?>): String = getString(key, *args)
}
