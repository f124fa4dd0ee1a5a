package freeze.coil.request

/** Represents an error caused by a request whose data is null. */
public class NullRequestDataException : RuntimeException("The request's data is null.")
