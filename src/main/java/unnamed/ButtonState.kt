package unnamed

/** The state of a [MainButton]: showing its title, or a spinner while its action runs. */
enum class ButtonState { Default, Loading }
