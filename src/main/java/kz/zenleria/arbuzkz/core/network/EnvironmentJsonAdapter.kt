package kz.zenleria.arbuzkz.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for Environment (the saved environment setting of EnvironmentKit); the type is
 * written by its constant name, like the parcel.
 */
class EnvironmentJsonAdapter(
    @Suppress("UNUSED_PARAMETER") moshi: Moshi,
) : JsonAdapter<Environment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("endpoint", "consumer", "secret", "type")

    override fun toString(): String = "GeneratedJsonAdapter(Environment)"

    override fun fromJson(reader: JsonReader): Environment {
        var endpoint: String? = null
        var consumer: String? = null
        var secret: String? = null
        var type: Environment.Type? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> endpoint = reader.nextString()
                1 -> consumer = reader.nextString()
                2 -> secret = reader.nextString()
                3 -> type = Environment.Type.valueOf(reader.nextString())
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Environment(
            endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
            consumer = consumer ?: throw Util.missingProperty("consumer", "consumer", reader),
            secret = secret ?: throw Util.missingProperty("secret", "secret", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Environment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endpoint").value(value.endpoint)
        writer.name("consumer").value(value.consumer)
        writer.name("secret").value(value.secret)
        writer.name("type").value(value.type.name)
        writer.endObject()
    }
}
