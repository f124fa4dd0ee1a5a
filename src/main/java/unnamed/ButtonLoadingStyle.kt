package unnamed

/** An [ActionButton] whose action runs: a spinner instead of the text. */
object ButtonLoadingStyle : ActionButtonStyle
