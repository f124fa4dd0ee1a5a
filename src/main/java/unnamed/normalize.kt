package unnamed

/** An enum name as an analytics token: CamelCase/UPPER_CASE to snake_case (callers lowercase it). */
fun String.normalize(): String = toSnakeCase()
