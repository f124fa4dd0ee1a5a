package unnamed

/** The app typography (`typography.title`, or `typography()`), see [AppTypography]. */
val typography: AppTypography get() = AppTheme.typography
