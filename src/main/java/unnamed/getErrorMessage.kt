package unnamed

/** Same as [toErrorMessage]; a null error gives the fallback (or generic) text. */
fun getErrorMessage(error: Throwable?, textProvider: StringProvider, fallback: StringKey?): String =
    error?.toErrorMessage(textProvider, fallback) ?: textProvider.getString(fallback ?: StringKey.UnknownError)
