package unnamed

/** The app's default text styles, read as `defaultTypography` or `defaultTypography()`. */
val defaultTypography: AppTypography = AppTypography
