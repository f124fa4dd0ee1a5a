/*
 * Converts ApiProductListComponent to and from a JSON object whose single key, "component", holds
 * the nested data object. Both directions hand that value to the adapter for
 * ApiProductListComponentData, which Moshi supplies from its own generated code. fromJson skips
 * other keys, rejects a null component and throws if the key is absent. toJson writes only
 * "component", because the productShelf type is fixed by the class constructor and is not part of
 * this object.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Annotations
import unnamed.ComposerUpdate
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiProductListComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProductListComponent>() {
    /**
     * selectName returns 0 for "component" and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("component")

    private val apiProductListComponentDataAdapter: JsonAdapter<ApiProductListComponent.ApiProductListComponentData> =
        moshi.adapter(ApiProductListComponent.ApiProductListComponentData::class.java,
            Annotations.EMPTY, "component")

    override fun fromJson(reader: JsonReader): ApiProductListComponent {
        var component: ApiProductListComponent.ApiProductListComponentData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A JSON null value throws at once rather than reaching the missing-key check
                    // below.
                    component = apiProductListComponentDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "component",
                        "component",
                        reader
                    )
                    continue
                }
            }
        }
        reader.endObject()
        // The class sets the component type itself, so no JSON field chooses it.
        return ApiProductListComponent(
            component = component ?: throw Util.missingProperty("component", "component", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProductListComponent?) {
        // A null value throws; wrapping the adapter with nullSafe() is how null gets written
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The nested object is written through the same data adapter that fromJson uses, so
        // reading and writing stay symmetric.
        writer.name("component")
        apiProductListComponentDataAdapter.toJson(writer, value_.component)

        writer.endObject()
    }

    override fun toString(): String = ComposerUpdate.buildString(45, "GeneratedJsonAdapter(ApiProductListComponent)", "toString(...)")
}
