/*
 * Lists the comparison operators of product query conditions with their wire codes.
 */
package unnamed

/** The condition of a `where[slug][op]` product query parameter: gt, lt or e (equal). */
enum class QueryOperator(val value: String) {
    /**
     * value goes into the parameter name through QueryParameterType.conditionKey.
     */
    GREATER_THAN("gt"),
    LESS_THAN("lt"),
    EQUAL("e"),
}
