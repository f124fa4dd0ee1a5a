package unnamed

/** The app's current language code ([locale], e.g. "ru") and whether the user changed it in this run. */
data class LocaleState(val locale: String, val isChanged: Boolean)
