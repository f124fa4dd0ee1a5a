package unnamed

/** How an [AppButton] looks: the filled primary button or a text-only one. */
enum class ButtonType { Primary, Text }
