package freeze.coil.network

/** Represents an error making an HTTP request. */
public class HttpException(
    /** The human readable message associated with the operation. */
    message: String,
) : RuntimeException(message)
