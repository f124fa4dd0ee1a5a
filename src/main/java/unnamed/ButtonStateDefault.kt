package unnamed

/** [ButtonState.Default] under its other name. */
val ButtonStateDefault: ButtonState = ButtonState.Default
