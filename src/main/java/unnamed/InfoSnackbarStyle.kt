package unnamed

/** The look of an information snackbar: [SnackbarType.Info]. */
val InfoSnackbarStyle: SnackbarType get() = SnackbarType.Info
