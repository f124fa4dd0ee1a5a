package unnamed

/** R8 outline holder; here only the StringBuilder outline of the Moshi adapters' toString. */
object ComposerUpdate {
    fun buildString(capacity: Int, text: String, @Suppress("UNUSED_PARAMETER") message: String): String =
        StringBuilder(capacity).append(text).toString()

    fun sizedString(capacity: Int, text: String, message: String): String = buildString(capacity, text, message)
}
