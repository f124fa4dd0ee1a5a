/*
 * Maps ApiPaymentType to and from a JSON object with thirteen keys. fromJson starts every field at
 * null and walks the object once. It dispatches each name by its position in options to one of
 * three shared adapters: strings, boxed Booleans, or the nested ApiPaymentSettings adapter.
 * Unknown keys are skipped. No field is required, so an empty object {} yields an instance with
 * all nulls. toJson writes all thirteen keys in the same order as options.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiPaymentTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPaymentType>() {

    /**
     * The order here fixes the indices in fromJson's when: "type" is 0 and "isFirst" is 12.
     * Inserting a key shifts every later branch.
     */
    private val options = JsonReader.Options.of(
        "type",
        "name",
        "withdrawalRequired",
        "optionsRequired",
        "isProcessing",
        "discountLabel",
        "bankDetailsRequired",
        "isExpressAllowed",
        "isExternal",
        "provider",
        "settings",
        "clientSecret",
        "isFirst",
    )

    /**
     * This one adapter serves all five string fields, even though it is requested under the name
     * "type".
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "type",
    )

    /**
     * javaObjectType asks for java.lang.Boolean, whose adapter accepts JSON null; the primitive
     * boolean type would not. The adapter is shared by all seven Boolean fields.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "withdrawalRequired",
    )

    /**
     * The nested object is parsed by whatever adapter moshi supplies for ApiPaymentSettings.
     * publicId rules therefore come from there, and a JSON null yields null settings.
     */
    private val nullableApiPaymentSettingsAdapter = moshi.adapter<ApiPaymentSettings?>(
        ApiPaymentSettings::class.java,
        emptySet(),
        "settings",
    )

    /**
     * Each local mirrors one property and stays null unless its key is read.
     */
    override fun fromJson(reader: JsonReader): ApiPaymentType {
        var type: String? = null
        var name: String? = null
        var withdrawalRequired: Boolean? = null
        var optionsRequired: Boolean? = null
        var isProcessing: Boolean? = null
        var discountLabel: String? = null
        var bankDetailsRequired: Boolean? = null
        var isExpressAllowed: Boolean? = null
        var isExternal: Boolean? = null
        var provider: String? = null
        var settings: ApiPaymentSettings? = null
        var clientSecret: String? = null
        var isFirst: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> withdrawalRequired = nullableBooleanAdapter.fromJson(reader)
                3 -> optionsRequired = nullableBooleanAdapter.fromJson(reader)
                4 -> isProcessing = nullableBooleanAdapter.fromJson(reader)
                5 -> discountLabel = nullableStringAdapter.fromJson(reader)
                6 -> bankDetailsRequired = nullableBooleanAdapter.fromJson(reader)
                7 -> isExpressAllowed = nullableBooleanAdapter.fromJson(reader)
                8 -> isExternal = nullableBooleanAdapter.fromJson(reader)
                9 -> provider = nullableStringAdapter.fromJson(reader)
                // A value that is not an object or null makes the nested adapter throw, which
                // aborts the whole ApiPaymentType parse.
                10 -> settings = nullableApiPaymentSettingsAdapter.fromJson(reader)
                11 -> clientSecret = nullableStringAdapter.fromJson(reader)
                12 -> isFirst = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Skipping keeps unexpected server fields, including nested objects or arrays,
                    // from breaking parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"card","isFirst":true,"extra":[1]} gives type "card", isFirst true,
        // and nulls for the other eleven properties.
        return ApiPaymentType(
            type = type,
            name = name,
            withdrawalRequired = withdrawalRequired,
            optionsRequired = optionsRequired,
            isProcessing = isProcessing,
            discountLabel = discountLabel,
            bankDetailsRequired = bankDetailsRequired,
            isExpressAllowed = isExpressAllowed,
            isExternal = isExternal,
            provider = provider,
            settings = settings,
            clientSecret = clientSecret,
            isFirst = isFirst,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPaymentType?) {
        if (value_ == null) {
            // Top-level null is refused; wrap the adapter with nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are passed to the adapters unchanged. The writer's serializeNulls
        // setting then decides whether their keys appear in the output.
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("withdrawalRequired")
        nullableBooleanAdapter.toJson(writer, value_.withdrawalRequired)
        writer.name("optionsRequired")
        nullableBooleanAdapter.toJson(writer, value_.optionsRequired)
        writer.name("isProcessing")
        nullableBooleanAdapter.toJson(writer, value_.isProcessing)
        writer.name("discountLabel")
        nullableStringAdapter.toJson(writer, value_.discountLabel)
        writer.name("bankDetailsRequired")
        nullableBooleanAdapter.toJson(writer, value_.bankDetailsRequired)
        writer.name("isExpressAllowed")
        nullableBooleanAdapter.toJson(writer, value_.isExpressAllowed)
        writer.name("isExternal")
        nullableBooleanAdapter.toJson(writer, value_.isExternal)
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value_.provider)
        writer.name("settings")
        // The settings object is written as a nested JSON object by its own adapter.
        nullableApiPaymentSettingsAdapter.toJson(writer, value_.settings)
        writer.name("clientSecret")
        nullableStringAdapter.toJson(writer, value_.clientSecret)
        writer.name("isFirst")
        nullableBooleanAdapter.toJson(writer, value_.isFirst)
        writer.endObject()
    }

    /**
     * The returned text only labels the adapter for debugging; the capacity passed to buildString
     * is an initial size hint.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ApiPaymentType").append(')')
    }
}
