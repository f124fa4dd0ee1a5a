/*
 * Moshi models for a paged catalog products response: products, page numbers, sort options and
 * filters. Each sort value and filter converts itself into its domain type through its own map
 * method. A sort value takes its slug from the enclosing ApiSort. ApiFilter is sealed and has no
 * JsonClass annotation, and each subclass fixes its type tag through the base constructor.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import kz.zenleria.arbuzkz.catalog.data.FilterRangeValueMapper
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.product.data.ApiProduct
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiProductsData(
    val data: List<ApiProduct>,
    val page: ApiPage,
    val sort: List<ApiSort>,
    val filters: List<ApiFilter>,
    val count: Int?
) {

    @JsonClass(generateAdapter = true)
    data class ApiSort(
        val name: String,
        val slug: String,
        val selected: Int,
        val values: List<Value>
    ) {
        @JsonClass(generateAdapter = true)
        data class Value(
            val name: String,
            val value: Int,
            val label: String?
        ) {
            /**
             * Value has no slug of its own, so the caller passes the enclosing ApiSort's slug. A
             * null label becomes an empty string.
             */
            fun map(slug: String): SortType.SortBy {
                return SortType.SortBy(
                    label.orEmpty(),
                    SortType.SortSlug.find(slug),
                    value
                )
            }
        }
    }

    /**
     * With generated adapters, a missing non-null field such as current or limit fails decoding.
     * Only next and previous may be null.
     */
    @JsonClass(generateAdapter = true)
    data class ApiPage(
        val current: Int,
        val last: Int,
        val first: Int,
        val next: Int?,
        val previous: Int?,
        val limit: Int,
        val count: Int
    )

    /**
     * Type is a base-constructor argument rather than a data-class property, so the generated
     * adapters never read it from JSON. Each subclass sets it.
     */
    sealed class ApiFilter(
        val type: ApiFilterType
    )

    enum class ApiFilterType {
        /**
         * Constant names are lowercase exactly as declared, so any name-based lookup must match
         * that case.
         */
        check,
        bool,
        range
    }

    @JsonClass(generateAdapter = true)
    data class ApiCheckFilter(
        val name: String,
        val slug: String,
        val values: List<ApiCheckValue>
    ) : ApiFilter(ApiFilterType.check) {
        @JsonClass(generateAdapter = true)
        data class ApiCheckValue(
            val id: String? = null,
            val name: String,
            val count: Int,
            val selected: Boolean
        ) {
            fun map(): Filter.CheckFilter.Value {
                return Filter.CheckFilter.Value(id, name, count, selected)
            }
        }

        /**
         * Maps the values one to one, keeping their order.
         */
        fun map(): Filter.CheckFilter {
            return Filter.CheckFilter(
                name,
                slug,
                values = values.map { it.map() }
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class ApiBoolFilter(
        val name: String,
        val slug: String,
        val selected: Boolean,
        val count: Int
    ) : ApiFilter(ApiFilterType.bool) {
        fun map(): Filter.BoolFilter {
            return Filter.BoolFilter(
                name,
                slug,
                selected,
                count
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class ApiRangeFilter(
        val name: String,
        val slug: String,
        val values: ApiRangeValue
    ) : ApiFilter(ApiFilterType.range) {
        @JsonClass(generateAdapter = true)
        data class ApiRangeValue(
            val max: Int,
            val min: Int,
            val from: Int,
            val to: Int
        )

        /**
         * Conversion of the min, max, from and to numbers is left to FilterRangeValueMapper.
         */
        fun map(): Filter.RangeFilter {
            return Filter.RangeFilter(
                name,
                slug,
                values = FilterRangeValueMapper.map(values)
            )
        }
    }
}
