package kz.zenleria.arbuzkz.common.presentation.entity

/**
 * An action that a page inside [kz.zenleria.arbuzkz.common.presentation.view.ZenleriaWebView] asked
 * for through its JavaScript interface (`AndroidInterface.share(text)`, `AndroidInterface.copy(text)`).
 */
sealed class WebViewActionHandler {
    /** The page shared a text (the system share sheet was opened). */
    object ShareHandler : WebViewActionHandler()

    /** The page copied a text to the clipboard. */
    object CopyHandler : WebViewActionHandler()
}
