package unnamed

/** R8 outline grab-bag; here only the StringBuilder outline of Moshi adapters' `toString()`. */
object ComposerUpdate {
    fun buildString(capacity: Int, text: String, label: String): String = StringBuilder(capacity).append(text).toString()

    fun sizedString(capacity: Int, text: String, label: String): String = buildString(capacity, text, label)
}
