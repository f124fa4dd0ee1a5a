package unnamed

/** Drops the value of a successful Result, keeping only success or failure. */
fun <T> Result<T>.ignored(): Result<Unit> = map { }
