package unnamed

/** The ui-kit button sizes. */
enum class ButtonSize { Small, Medium, Large }
