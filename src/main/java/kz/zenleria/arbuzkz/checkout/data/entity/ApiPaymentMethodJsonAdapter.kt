/*
 * Converts ApiPaymentMethod objects to and from JSON objects using Moshi's streaming JsonReader
 * and JsonWriter. The constructor looks up one adapter per value kind from the given Moshi
 * instance, and both fromJson and toJson pass each field to those shared adapters. fromJson
 * matches keys against the options table, so keys may come in any order, unknown keys are skipped,
 * and a repeated key keeps its last value. Ten properties are required and are rejected when null
 * or absent; only discountLabel and isFirst may be null or missing. toJson writes all twelve keys
 * in one fixed order.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * JsonAdapter for [ApiPaymentMethod].
 */
class ApiPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPaymentMethod>() {

    /**
     * Key table for selectName. The position of each name is the index handled by the when
     * branches in fromJson, so reordering, adding or removing an entry must be mirrored there; for
     * example, "provider" is index 10 and "settings" is index 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "name",
        "withdrawalRequired",
        "optionsRequired",
        "isProcessing",
        "discountLabel",
        "isFirst",
        "bankDetailsRequired",
        "isExpressAllowed",
        "isExternal",
        "provider",
        "settings",
    )

    /**
     * Shared by the three required string keys type, name and provider. If it returns null, the
     * caller turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Adapter for the primitive boolean type, shared by the six required boolean keys. The !!
     * holds because Boolean always has a primitive Java class.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "withdrawalRequired",
        )

    /**
     * Used for discountLabel, the one string key whose null is kept as is instead of being
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "discountLabel")

    /**
     * Uses the boxed Boolean class so that a JSON null can come back as a Kotlin null for isFirst.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFirst")

    /**
     * Adapter for the nested settings object, taken from Moshi so that whatever adapter it has for
     * ApiPaymentSettings is used. Its nullable type is narrowed by the explicit null check in
     * fromJson.
     */
    private val apiPaymentSettingsAdapter:
        JsonAdapter<ApiPaymentMethod.ApiPaymentSettings?> =
        moshi.adapter(
            ApiPaymentMethod.ApiPaymentSettings::class.java,
            emptySet(),
            "settings",
        )

    /**
     * The capacity 38 is the exact length of the result: 21 characters for the prefix, 16 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(")
            append("ApiPaymentMethod")
            append(')')
        }

    /**
     * Reads one object, so the reader must be positioned at a JSON object. Every field starts as
     * null, so after the loop a null means the key never appeared, and the constructor call below
     * turns that into a missing-property error.
     */
    override fun fromJson(reader: JsonReader): ApiPaymentMethod {
        var type: String? = null
        var name: String? = null
        var withdrawalRequired: Boolean? = null
        var optionsRequired: Boolean? = null
        var isProcessing: Boolean? = null
        var discountLabel: String? = null
        var isFirst: Boolean? = null
        var bankDetailsRequired: Boolean? = null
        var isExpressAllowed: Boolean? = null
        var isExternal: Boolean? = null
        var provider: String? = null
        var settings: ApiPaymentMethod.ApiPaymentSettings? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched key in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here, at once, with the reader's current path.
                    // An absent key, by contrast, only fails after the whole object has been read.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                }

                2 -> {
                    withdrawalRequired =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "withdrawalRequired",
                            "withdrawalRequired",
                            reader,
                        )
                }

                3 -> {
                    optionsRequired =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "optionsRequired",
                            "optionsRequired",
                            reader,
                        )
                }

                4 -> {
                    isProcessing =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isProcessing",
                            "isProcessing",
                            reader,
                        )
                }

                // There is no null check here, so {"discountLabel": null} and a missing key both
                // leave discountLabel null.
                5 -> {
                    discountLabel = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    isFirst = nullableBooleanAdapter.fromJson(reader)
                }

                7 -> {
                    bankDetailsRequired =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bankDetailsRequired",
                            "bankDetailsRequired",
                            reader,
                        )
                }

                8 -> {
                    isExpressAllowed =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isExpressAllowed",
                            "isExpressAllowed",
                            reader,
                        )
                }

                9 -> {
                    isExternal =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isExternal",
                            "isExternal",
                            reader,
                        )
                }

                10 -> {
                    provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "provider",
                        "provider",
                        reader,
                    )
                }

                // The settings adapter has a nullable type, so a JSON null for settings is caught
                // here and not by the nested adapter.
                11 -> {
                    settings = apiPaymentSettingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("settings", "settings", reader)
                }

                -1 -> {
                    // An unknown key is consumed name first, then its value, including any nested
                    // object or array, so the loop stays lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object before the required checks, so a missing-property error is raised only
        // after the whole object has been consumed.
        reader.endObject()
        // Each elvis throw checks one required key that was never seen. For example, a payload
        // with every key except provider fails with a missing-property error naming provider,
        // while discountLabel and isFirst pass through as null.
        return ApiPaymentMethod(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            withdrawalRequired = withdrawalRequired ?: throw Util.missingProperty(
                "withdrawalRequired",
                "withdrawalRequired",
                reader,
            ),
            optionsRequired = optionsRequired ?: throw Util.missingProperty(
                "optionsRequired",
                "optionsRequired",
                reader,
            ),
            isProcessing = isProcessing ?: throw Util.missingProperty(
                "isProcessing",
                "isProcessing",
                reader,
            ),
            discountLabel = discountLabel,
            isFirst = isFirst,
            bankDetailsRequired = bankDetailsRequired ?: throw Util.missingProperty(
                "bankDetailsRequired",
                "bankDetailsRequired",
                reader,
            ),
            isExpressAllowed = isExpressAllowed ?: throw Util.missingProperty(
                "isExpressAllowed",
                "isExpressAllowed",
                reader,
            ),
            isExternal = isExternal
                ?: throw Util.missingProperty("isExternal", "isExternal", reader),
            provider = provider
                ?: throw Util.missingProperty("provider", "provider", reader),
            settings = settings
                ?: throw Util.missingProperty("settings", "settings", reader),
        )
    }

    /**
     * Only non-null values are accepted; callers that need to write nulls wrap this adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: ApiPaymentMethod?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order matching the options table, whatever order fromJson
        // accepted them in.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("withdrawalRequired")
        booleanAdapter.toJson(writer, value.withdrawalRequired)
        writer.name("optionsRequired")
        booleanAdapter.toJson(writer, value.optionsRequired)
        writer.name("isProcessing")
        booleanAdapter.toJson(writer, value.isProcessing)
        // A null discountLabel or isFirst is still passed to its nullable adapter. Whether the key
        // then appears in the output depends on the writer's serializeNulls setting.
        writer.name("discountLabel")
        nullableStringAdapter.toJson(writer, value.discountLabel)
        writer.name("isFirst")
        nullableBooleanAdapter.toJson(writer, value.isFirst)
        writer.name("bankDetailsRequired")
        booleanAdapter.toJson(writer, value.bankDetailsRequired)
        writer.name("isExpressAllowed")
        booleanAdapter.toJson(writer, value.isExpressAllowed)
        writer.name("isExternal")
        booleanAdapter.toJson(writer, value.isExternal)
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("settings")
        apiPaymentSettingsAdapter.toJson(writer, value.settings)
        writer.endObject()
    }
}
