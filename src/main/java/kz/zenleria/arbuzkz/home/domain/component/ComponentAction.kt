/*
 * Parses an action string into a typed action: an http-prefixed string becomes a URL action as a
 * whole, a "prefix:value" pair picks copy, URL or tab, and anything else yields null.
 */
package kz.zenleria.arbuzkz.home.domain.component

sealed class ComponentAction {
    class OpenURL(val url: String) : ComponentAction()
    class Copy(val text: String) : ComponentAction()
    class OpenTab(val tabPosition: Int) : ComponentAction()

    companion object {
        const val COPY = "copy"
        const val OPEN_URL = "url"
        const val OPEN_TAB = "tab"

        fun map(actionString: String?): ComponentAction? {
            if (actionString == null) {
                return null
            }
            if (actionString.startsWith("http")) {
                return OpenURL(actionString)
            }
            val parts = actionString.split(":")
            if (parts.size != 2) {
                return null
            }
            return when (parts[0]) {
                COPY -> {
                    Copy(parts[1])
                }
                OPEN_URL -> {
                    OpenURL(parts[1])
                }
                OPEN_TAB -> {
                    OpenTab(parts[1].toInt())
                }
                else -> null
            }
        }
    }
}
