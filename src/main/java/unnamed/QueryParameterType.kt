/*
 * Builds product query parameter names around a slug.
 */
package unnamed

/** Names of the shop API's product query parameters: `sort[slug]`, `in[slug][]`, `where[slug][op]`. */
object QueryParameterType {
    fun sortKey(slug: String): String = "sort[$slug]"

    fun valueKey(slug: String): String = "in[$slug][]"

    /**
     * For example, slug "price" with LESS_THAN gives "where[price][lt]".
     */
    fun conditionKey(slug: String, operator: QueryOperator): String = "where[$slug][${operator.value}]"
}
