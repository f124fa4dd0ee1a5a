/*
 * Converts ApiSearchProduct to and from JSON by reading its five keys in whatever order they
 * arrive. Each value goes to an adapter for its own type, taken from Moshi once at construction.
 * Values sit in nullable locals until the object closes, and only then is each one checked, so a
 * missing key is reported after the whole object has been consumed. toJson writes the keys back in
 * a fixed order with the same adapters and keeps the snake_case name for the provider.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kz.zenleria.arbuzkz.catalog.data.entity.ApiProductsData
import kz.zenleria.arbuzkz.product.data.ApiProduct

internal class ApiSearchProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiSearchProduct>() {
    /**
     * Indexes 0 to 4 here match the branches in fromJson. "search_provider" is the JSON name,
     * while searchProvider appears only in error messages.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "data",
            "page",
            "sort",
            "filters",
            "search_provider",
        )

    private val listOfApiProductAdapter: JsonAdapter<List<ApiProduct>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiProduct::class.java),
            emptySet(),
            "data",
        )

    private val apiPageAdapter: JsonAdapter<ApiProductsData.ApiPage> =
        moshi.adapter(
            ApiProductsData.ApiPage::class.java,
            emptySet(),
            "page",
        )

    private val listOfApiSortAdapter: JsonAdapter<List<ApiProductsData.ApiSort>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiProductsData.ApiSort::class.java),
            emptySet(),
            "sort",
        )

    private val listOfApiFilterAdapter: JsonAdapter<List<ApiProductsData.ApiFilter>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiProductsData.ApiFilter::class.java),
            emptySet(),
            "filters",
        )

    /**
     * The JSON key is chosen by options, not by the name passed here.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "searchProvider",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ApiSearchProduct)"

    override fun fromJson(reader: JsonReader): ApiSearchProduct {
        var data_: List<ApiProduct>? = null
        var page: ApiProductsData.ApiPage? = null
        var sort: List<ApiProductsData.ApiSort>? = null
        var filters: List<ApiProductsData.ApiFilter>? = null
        var searchProvider: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"data":[],"page":{...},"sort":[],"filters":[],"search_provider":"x","took":3},
            // branches 0 to 4 fill the locals, and "took" falls to -1 and is skipped.
            when (reader.selectName(options)) {
                0 ->
                    data_ =
                        listOfApiProductAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                1 ->
                    page =
                        apiPageAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("page", "page", reader)
                2 ->
                    sort =
                        listOfApiSortAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sort", "sort", reader)
                3 ->
                    filters =
                        listOfApiFilterAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("filters", "filters", reader)
                // The error pairs the Kotlin name with the JSON name, so a null here is reported
                // against both searchProvider and search_provider.
                4 ->
                    searchProvider =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("searchProvider", "search_provider", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in argument order, so when several keys are absent the error
        // names the first of data, page, sort, filters and search_provider.
        return ApiSearchProduct(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            page = page ?: throw Util.missingProperty("page", "page", reader),
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
            filters = filters ?: throw Util.missingProperty("filters", "filters", reader),
            searchProvider = searchProvider ?: throw Util.missingProperty("searchProvider", "search_provider", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiSearchProduct?,
    ) {
        // Writing needs a non-null value; nullable output has to go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in this fixed order whatever order they had when read.
        writer.beginObject()
        writer.name("data")
        listOfApiProductAdapter.toJson(writer, value_.data)
        writer.name("page")
        apiPageAdapter.toJson(writer, value_.page)
        writer.name("sort")
        listOfApiSortAdapter.toJson(writer, value_.sort)
        writer.name("filters")
        listOfApiFilterAdapter.toJson(writer, value_.filters)
        writer.name("search_provider")
        stringAdapter.toJson(writer, value_.searchProvider)
        writer.endObject()
    }
}
