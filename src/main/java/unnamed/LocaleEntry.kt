/*
 * Each entry pairs a language tag with the language's name written in that language, so the picker
 * looks the same in any app language.
 */
package unnamed

/** The app's languages: the language tag the server and LocaleManager use, and the name shown in the picker. */
enum class LocaleEntry(val languageTag: String, val displayedName: String) {
    RU("ru", "Русский"),
    KK("kk", "Қазақша"),
    EN("en", "English"),
}
