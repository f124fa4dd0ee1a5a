/*
 * Reads the locale attribute from the current session's first data entry, upper-cases it, matches
 * it to a ResultStatus and returns that entry's locale.
 */
package unnamed

/**
 * Возвращает код локали; если значение не распознано, используется RU.
 */
internal suspend fun localeFunction(): Any? {
    val localeManager = LocaleManager.currentSession
    val attributes = localeManager?.let { it.session.data }?.let {
        ImageUrlBuilder.firstOrNull(it)?.get(LocaleManager.localeKey) as String?
    }
    // Any name that valueOf rejects, including a missing attribute, falls back to RU.
    return (attributes ?: "").uppercase().let {
        try {
            ResultStatus.valueOf(it)
        } catch (ex: Throwable) {
            ResultStatus.RU
        }
    }.locale
}
