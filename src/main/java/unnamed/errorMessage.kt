@file:JvmName("ErrorMessageFunKt")

package unnamed

/** Same as [toErrorMessage]. */
fun errorMessage(cause: Throwable, textProvider: StringProvider, fallback: StringKey?): String =
    cause.toErrorMessage(textProvider, fallback)
