package unnamed

/** The error's message to show, or the text of [fallback] when it has none. */
fun Throwable.getText(resources: StringProvider, fallback: StringKey): String =
    message?.takeIf { it.isNotBlank() } ?: resources.getString(fallback)
