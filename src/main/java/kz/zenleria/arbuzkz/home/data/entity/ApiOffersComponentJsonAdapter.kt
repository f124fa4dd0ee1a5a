/*
 * Reads and writes ApiOffersComponent as a JSON object with the keys id and component, using
 * Moshi's streaming reader and writer. The constructor asks the given Moshi instance for a
 * nullable String adapter and an ApiOffersComponentData adapter. Both fromJson and toJson delegate
 * the field values to those two adapters. fromJson walks the object once and collects fields into
 * locals. It builds the class only after endObject, so required-field checks happen once the whole
 * object has been seen.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiOffersComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ApiOffersComponent>() {
    /**
     * selectName returns indices in this key order: 0 is id and 1 is component.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "component")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val apiOffersComponentDataAdapter: JsonAdapter<ApiOffersComponent.ApiOffersComponentData> =
        moshi.adapter(
            ApiOffersComponent.ApiOffersComponentData::class.java,
            emptySet(),
            "component",
        )

    override fun fromJson(reader: JsonReader): ApiOffersComponent {
        var id: String? = null
        var component: ApiOffersComponent.ApiOffersComponentData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are both skipped, so extra fields
            // don't break parsing. If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null or absent id is accepted and leaves id null.
                0 -> id = nullableStringAdapter.fromJson(reader)

                // An explicit JSON null for component throws at once, because the class field is
                // non-null.
                1 -> {
                    component =
                        apiOffersComponentDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "component",
                            "component",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // If the component key never appeared, this throws a missing-property error. For example,
        // {"id":"a"} fails here.
        return ApiOffersComponent(
            id = id,
            component = component ?: throw Util.missingProperty("component", "component", reader),
        )
    }

    /**
     * A null value throws instead of being written. Callers that need nullable output must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ApiOffersComponent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("component")
        apiOffersComponentDataAdapter.toJson(writer, value.component)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiOffersComponent)"
    }
}
