package unnamed

import kz.melvono.core.data.exceptions.Throws

/**
 * The text shown for a failure: the server's own message for an API error, else the text of
 * [fallback] (or the generic "unknown error" text).
 */
fun Throwable.toErrorMessage(textProvider: StringProvider, fallback: StringKey?): String =
    when (this) {
        is Throws.ApiException -> error.message.ifBlank { textProvider.getString(fallback ?: StringKey.UnknownError) }
        else -> textProvider.getString(fallback ?: StringKey.UnknownError)
    }

/** Plain-call form of [Throwable.toErrorMessage]. */
@JvmName("toErrorMessageOf")
fun toErrorMessage(cause: Throwable, textProvider: StringProvider, fallback: StringKey?): String =
    cause.toErrorMessage(textProvider, fallback)
