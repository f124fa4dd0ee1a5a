package unnamed

/** Same as [toErrorMessage] (plain-call form). */
fun getErrorText(error: Throwable, textProvider: StringProvider, fallback: StringKey?): String =
    error.toErrorMessage(textProvider, fallback)
