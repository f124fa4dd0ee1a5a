/*
 * Reads and writes the nested ApiSubscription as a JSON object with four required string fields,
 * all handled by one shared String adapter. fromJson collects each known name into a nullable
 * local and skips unknown names. After the closing brace it throws for the first field that is
 * still missing. toJson writes the four fields back in the options order.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiSubscriptionPlan_ApiSubscriptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiSubscriptionPlan.ApiSubscription>() {
    /**
     * Positions here match the case numbers in fromJson's when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "key", "provider")

    private val stringAdapter: JsonAdapter<String>

    init {
        // A single delegate serves all four fields because they share the String type.
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
    }

    /**
     * None of these fields is optional. A present null throws unexpectedNull at once, and an
     * absent key throws missingProperty after the loop.
     */
    override fun fromJson(reader: JsonReader): ApiSubscriptionPlan.ApiSubscription {
        var id: String? = null
        var name: String? = null
        var key: String? = null
        var provider: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips the unknown name and its value so parsing continues with the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                3 -> {
                    provider = stringAdapter.fromJson(reader)
                    if (provider == null) {
                        throw Util.unexpectedNull("provider", "provider", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Checked in declaration order, so an object holding only id and name fails on key, not on
        // provider.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (key == null) {
            throw Util.missingProperty("key", "key", reader)
        }
        if (provider == null) {
            throw Util.missingProperty("provider", "provider", reader)
        }
        return ApiSubscriptionPlan.ApiSubscription(id, name, key, provider)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiSubscriptionPlan.ApiSubscription?,
    ) {
        // A null value is rejected; callers that need to write null must use a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, naming the nested type it handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiSubscriptionPlan.ApiSubscription)"
    }
}
