package unnamed

/** The look of a [GhostButton]: [isSmall] makes it a compact one. */
class GhostButtonStyle(val isSmall: Boolean = false)
