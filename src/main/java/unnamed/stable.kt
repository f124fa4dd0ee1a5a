package unnamed

/** Drops the value of a successful Result, keeping only success or failure (the same as [ignored]). */
fun <T> Result<T>.stable(): Result<Unit> = ignored()
