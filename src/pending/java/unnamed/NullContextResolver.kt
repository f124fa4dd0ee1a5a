package unnamed

/**
 * Resolver that yields null for every key.
 */
object NullContextResolver : ContextResolver() {
    override fun resolve(key: ContextKey): Any? = null
}
