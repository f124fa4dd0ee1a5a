/*
 * Models the filter kinds a listing can offer as a closed set, so a when over Filter needs no else
 * branch. Each subtype is Parcelable and can be stored in a Bundle.
 */
package kz.zenleria.arbuzkz.catalog.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A product filter of a category or search result, mapped from the API's check, bool and range
 * filters. [slug] is the filter's key in product requests.
 */
sealed class Filter : Parcelable {
    /**
     * The filter helpers match filters by name, not by slug, when they merge the loaded list with
     * the user's selection.
     */
    abstract val name: String
    abstract val slug: String

    /** A filter with several values to tick. A value without an id is sent by its name. */
    @Parcelize
    data class CheckFilter(
        override val name: String,
        override val slug: String,
        var values: List<Value>,
    ) : Filter() {
        /**
         * values and selected are var, so a filter can be changed in place. copy is shallow, so a
         * copied CheckFilter shares its list and Value objects.
         */
        @Parcelize
        data class Value(
            val id: String?,
            val name: String,
            val count: Int,
            var selected: Boolean,
        ) : Parcelable
    }

    /** A yes/no filter; [count] is the number of products it leaves. */
    @Parcelize
    data class BoolFilter(
        override val name: String,
        override val slug: String,
        val selected: Boolean,
        val count: Int,
    ) : Filter()

    /** A from-to filter (the price) within the bounds [Value.min]..[Value.max]. */
    @Parcelize
    data class RangeFilter(
        override val name: String,
        override val slug: String,
        val values: Value,
    ) : Filter() {
        /** The bounds as a slider range, [Value.min]..[Value.max]. */
        val range: ClosedFloatingPointRange<Float> get() = values.min.toFloat()..values.max.toFloat()

        /**
         * from and to are the chosen ends, and min and max are the bounds. hasValidRangeValues
         * requires min ≤ from ≤ to ≤ max.
         */
        @Parcelize
        data class Value(
            val from: Int,
            val to: Int,
            val min: Int,
            val max: Int,
        ) : Parcelable
    }
}
