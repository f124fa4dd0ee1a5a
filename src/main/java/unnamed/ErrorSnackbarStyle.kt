package unnamed

/** The look of an error snackbar: [SnackbarType.Error]. */
val ErrorSnackbarStyle: SnackbarType get() = SnackbarType.Error
