/*
 * Lists the kinds of snackbar message.
 */
package unnamed

/** The kind of a snackbar message: an error, a success, or plain information. */
enum class SnackbarType {
    Error, Success, Info;

    /**
     * Upper-case aliases return the same constants, so ERROR == Error.
     */
    companion object {
        val ERROR: SnackbarType get() = Error
        val SUCCESS: SnackbarType get() = Success
        val INFO: SnackbarType get() = Info
    }
}
