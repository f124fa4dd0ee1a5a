package unnamed

/** Same as [toErrorMessage]. */
fun Throwable.toErrorText(textProvider: StringProvider, fallback: StringKey?): String =
    toErrorMessage(textProvider, fallback)
