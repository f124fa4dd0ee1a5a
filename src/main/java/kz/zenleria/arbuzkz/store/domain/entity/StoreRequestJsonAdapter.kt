/*
 * Moshi JSON adapter for StoreRequest that reads and writes an object with one string field, id.
 * fromJson walks the object's names against the options table, skips unknown ones, and throws if
 * id is null or absent. toJson writes the single field and throws on a null value.
 */
package kz.zenleria.arbuzkz.store.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class StoreRequestJsonAdapter(
        moshi: Moshi,
    ) : JsonAdapter<StoreRequest>() {
        /**
         * selectName returns index 0 here for the id key and -1 for any other name.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("id")

        private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
                emptySet(), "id")

        public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(StoreRequest)") }

        public override fun fromJson(reader: JsonReader): StoreRequest {
            reader.beginObject()
            var id: String? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // An unknown key is skipped together with its value, so extra fields do
                        // not stop parsing.
                        reader.skipName()
                        reader.skipValue()
                    }
                    // An explicit JSON null throws here. If id appears twice, the later value
                    // overwrites the earlier one.
                    0 -> id = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                }
            }
            reader.endObject()
            // An object with no id key, such as {} or {"name":"x"}, ends here with a
            // missing-property error.
            return StoreRequest(id = id ?:
                    throw Util.missingProperty("id", "id", reader))
        }

        public override fun toJson(writer: JsonWriter, value_: StoreRequest?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value_.id)
            writer.endObject()
        }
    }
