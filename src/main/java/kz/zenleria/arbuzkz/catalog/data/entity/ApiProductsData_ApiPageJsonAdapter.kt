/*
 * Reads and writes the pagination block ApiProductsData.ApiPage with Moshi. fromJson collects the
 * seven known keys into nullable locals, skips any other key, and only then builds the page.
 * Because of that order, a missing current, last, first, limit or count fails only after the whole
 * object has been read. next and previous may be null or absent and stay null in either case.
 * toJson always emits all seven names in the order current, last, first, next, previous, limit,
 * count.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.internal.Util

class ApiProductsData_ApiPageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiProductsData.ApiPage>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "current",
        "last",
        "first",
        "next",
        "previous",
        "limit",
        "count"
    )

    /**
     * One Int adapter serves all five required counters; any null it returns is rejected right
     * away with unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "current"
    )

    /**
     * Uses the boxed Integer type so next and previous can hold a JSON null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "next"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ApiProductsData.ApiPage)"

    override fun fromJson(reader: JsonReader): ApiProductsData.ApiPage {
        var current: Int? = null
        var last: Int? = null
        var first: Int? = null
        var next: Int? = null
        var previous: Int? = null
        var limit: Int? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index comes from the options order, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, including any nested
                    // structures.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> current = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "current",
                    "current",
                    reader
                )

                1 -> last = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "last",
                    "last",
                    reader
                )

                2 -> first = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "first",
                    "first",
                    reader
                )

                // There is no null check here, so a JSON null and an absent key both leave next as
                // null.
                3 -> next = nullableIntAdapter.fromJson(reader)
                4 -> previous = nullableIntAdapter.fromJson(reader)
                5 -> limit = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "limit",
                    "limit",
                    reader
                )

                6 -> count = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "count",
                    "count",
                    reader
                )
            }
        }
        reader.endObject()
        // Example: {"current":2,"last":5,"first":1,"limit":20,"count":93} yields
        // ApiPage(current=2, last=5, first=1, next=null, previous=null, limit=20, count=93), while
        // dropping count throws missingProperty.
        return ApiProductsData.ApiPage(
            current = current ?: throw missingProperty("current", "current", reader),
            last = last ?: throw missingProperty("last", "last", reader),
            first = first ?: throw missingProperty("first", "first", reader),
            next = next,
            previous = previous,
            limit = limit ?: throw missingProperty("limit", "limit", reader),
            count = count ?: throw missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProductsData.ApiPage?) {
        // A null page is refused with NullPointerException; callers that want null output must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        intAdapter.toJson(writer, value_.current)
        writer.name("last")
        intAdapter.toJson(writer, value_.last)
        writer.name("first")
        intAdapter.toJson(writer, value_.first)
        writer.name("next")
        nullableIntAdapter.toJson(writer, value_.next)
        writer.name("previous")
        nullableIntAdapter.toJson(writer, value_.previous)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
