package unnamed

/** An [ActionButton] that shows its text. */
object ButtonEnabledStyle : ActionButtonStyle
