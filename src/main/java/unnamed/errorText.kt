package unnamed

/** The text of [exception] for the user (the server's message when it has one), else the text of [text]. */
fun errorText(exception: Throwable, textProvider: StringProvider, text: StringKey?): String =
    getErrorText(exception, textProvider, text)
