package unnamed

/** Same enum as [SnackbarType]. */
typealias SnackBarType = SnackbarType
