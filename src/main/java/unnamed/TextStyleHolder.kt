package unnamed

/** The app's set of text styles as compiled-form code names it. */
typealias TextStyleHolder = AppTypography
