/*
 * Converts between JSON objects of the form {"data": [...], "page": {...}} and ApiOrderHistory.
 * The member adapters for the order list and the page are fetched from Moshi once and reused.
 * fromJson collects both members in any order and skips unknown names. It throws if either member
 * is null or missing. toJson writes data first, then page.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kz.zenleria.arbuzkz.catalog.data.entity.ApiProductsData
import kz.zenleria.arbuzkz.order.data.ApiOrder

class ApiOrderHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<ApiOrderHistory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "page")

    /**
     * newParameterizedType builds the List<ApiOrder> type, so Moshi returns a list adapter whose
     * elements go through the ApiOrder adapter.
     */
    private val listOfApiOrderAdapter: JsonAdapter<List<ApiOrder>> =
            moshi.adapter<List<ApiOrder>>(newParameterizedType(List::class.java,
                    ApiOrder::class.java), emptySet(), "data")

    private val apiPageAdapter: JsonAdapter<ApiProductsData.ApiPage> =
            moshi.adapter<ApiProductsData.ApiPage>(ApiProductsData.ApiPage::class.java,
            emptySet(), "page")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ApiOrderHistory").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiOrderHistory {
        var data_: List<ApiOrder>? = null
        var page: ApiProductsData.ApiPage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages give the local name data_ together with the JSON name data; an
                // empty array [] is accepted and becomes an empty list.
                0 -> data_ = listOfApiOrderAdapter.fromJson(reader) ?: throw unexpectedNull("data_",
                        "data", reader)

                1 -> page = apiPageAdapter.fromJson(reader) ?: throw unexpectedNull("page",
                        "page", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject, so with input {"data":[]} the missing page is reported
        // only after the whole object has been consumed.
        return ApiOrderHistory(
                data = data_ ?: throw missingProperty("data_", "data", reader),
                page = page ?: throw missingProperty("page", "page", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiOrderHistory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfApiOrderAdapter.toJson(writer, value_.data)
        writer.name("page")
        apiPageAdapter.toJson(writer, value_.page)
        writer.endObject()
    }
}
