/*
 * Decodes one page of a product listing, meaning the products, page info, sort options, filters
 * and an optional total, and encodes it back. Each part goes through the adapter Moshi resolves
 * for its type. The lists are handled by Moshi's collection adapters, which pass every element to
 * the element type's adapter. Filter elements therefore go through the ApiFilter adapter and on to
 * a subtype adapter. fromJson gathers values in locals and validates the required ones after
 * endObject. toJson writes the five keys in a fixed order.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kz.zenleria.arbuzkz.product.data.ApiProduct

/**
 * Reads and writes ApiProductsData. data, page, sort and filters are required and non-null; count
 * may be null or absent. The filters are read through the adapter Moshi gives for the sealed
 * ApiFilter, so the Moshi instance needs the polymorphic factory keyed by "type".
 */
class ApiProductsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiProductsData>() {

    /**
     * Positions 0 to 4 are the branch numbers in fromJson, so reordering this list means
     * renumbering the when.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "page", "sort", "filters", "count")

    /**
     * Types.newParameterizedType builds the List<ApiProduct> type, so Moshi returns a list adapter
     * that decodes each element as ApiProduct rather than an adapter for a raw List.
     */
    private val listOfApiProductAdapter: JsonAdapter<List<ApiProduct>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ApiProduct::class.java), emptySet(), "data"
    )

    private val apiPageAdapter: JsonAdapter<ApiProductsData.ApiPage> =
        moshi.adapter(ApiProductsData.ApiPage::class.java, emptySet(), "page")

    private val listOfApiSortAdapter: JsonAdapter<List<ApiProductsData.ApiSort>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ApiProductsData.ApiSort::class.java),
        emptySet(),
        "sort"
    )

    private val listOfApiFilterAdapter: JsonAdapter<List<ApiProductsData.ApiFilter>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ApiProductsData.ApiFilter::class.java),
        emptySet(),
        "filters"
    )

    /**
     * javaObjectType asks for the boxed Integer adapter, which reads a JSON null as null. The
     * primitive int adapter does not accept null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    override fun toString(): String = "GeneratedJsonAdapter(ApiProductsData)"

    override fun fromJson(reader: JsonReader): ApiProductsData {
        var data: List<ApiProduct>? = null
        var page: ApiProductsData.ApiPage? = null
        var sort: List<ApiProductsData.ApiSort>? = null
        var filters: List<ApiProductsData.ApiFilter>? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is a valid value and gives an empty list. Only a null or an
                // absent key is rejected.
                0 -> data = listOfApiProductAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data", "data", reader)
                1 -> page = apiPageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("page", "page", reader)
                2 -> sort = listOfApiSortAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sort", "sort", reader)
                3 -> filters = listOfApiFilterAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("filters", "filters", reader)
                // count never raises an error: a JSON null and a missing key both leave it null.
                4 -> count = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The checks run in argument order, so with several keys missing the error names the first
        // of data, page, sort and filters.
        return ApiProductsData(
            data = data ?: throw Util.missingProperty("data", "data", reader),
            page = page ?: throw Util.missingProperty("page", "page", reader),
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
            filters = filters ?: throw Util.missingProperty("filters", "filters", reader),
            count = count
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProductsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfApiProductAdapter.toJson(writer, value_.data)
        writer.name("page")
        apiPageAdapter.toJson(writer, value_.page)
        writer.name("sort")
        listOfApiSortAdapter.toJson(writer, value_.sort)
        writer.name("filters")
        listOfApiFilterAdapter.toJson(writer, value_.filters)
        // The count key is always named. With serializeNulls off on the writer, a null count drops
        // the key from the output.
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
