package unnamed

/** [ButtonState.Loading] under its other name. */
val ButtonStateLoading: ButtonState = ButtonState.Loading
