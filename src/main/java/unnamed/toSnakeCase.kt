package unnamed

/** CamelCase to snake_case; an existing underscore is kept. */
fun String.toSnakeCase(): String = replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
