/*
 * Converts ApiGeoAddress to and from JSON with Moshi, and hands each value to an adapter built for
 * its type. fromJson reads the keys in any order into local variables and skips keys it does not
 * know. It requires a non-null name; description, geopoint and cityId may be absent or null.
 * toJson writes all four keys in a fixed order and passes null values on to the writer.
 */
package kz.zenleria.arbuzkz.address.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiGeoAddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiGeoAddress>() {
    /**
     * selectName returns the position of the key in this list, so this order must match the
     * branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "geopoint", "cityId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "description")

    /**
     * The element type is the boxed Double, because the Double values in a generic List are boxed
     * objects.
     */
    private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
        moshi.adapter<List<Double>?>(
            Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
            emptySet(),
            "geopoint"
        )

    override fun fromJson(reader: JsonReader): ApiGeoAddress {
        var name: String? = null
        var description: String? = null
        var geopoint: List<Double>? = null
        var cityId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // This catches an explicit JSON null for name, for example {"name":null}, and
                    // reports the key in the error.
                    name
                        ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                }
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> geopoint = nullableListOfDoubleAdapter.fromJson(reader)
                // cityId has the same nullable String type as description, so it reuses that
                // adapter.
                3 -> cityId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Selection returned -1, so the key is not in the options; skipping both the
                    // name and the value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This catches a name key that never appeared, as in {"description":"x"}, which is a
        // different error from an explicit null.
        return ApiGeoAddress(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            geopoint = geopoint,
            cityId = cityId
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiGeoAddress?) {
        if (value_ == null) {
            // A top-level null is rejected here, so callers that need nulls must use the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("geopoint")
        nullableListOfDoubleAdapter.toJson(writer, value_.geopoint)
        writer.name("cityId")
        nullableStringAdapter.toJson(writer, value_.cityId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiGeoAddress)"
}
