package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import unnamed.JsonOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiCardAuth_ApiCardAuthDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCardAuth.ApiCardAuthData>() {
    /**
     * Order matters: selectName indices 0 to 5 below map to these names in this exact order.
     */
    private val options: JsonOptions = JsonOptions.of(
        "type",
            "cardHolderMessage",
            "message",
            "threeDSData",
            "reason",
            "reasonCode"
        )

    private val cardResponseTypeAdapter: JsonAdapter<CardResponseType> =
        moshi.adapter<CardResponseType>(
                CardResponseType::class.java,
                emptySet(),
                "type",
            )

    /**
     * One String adapter serves cardHolderMessage, message and reason; the name passed only labels
     * errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
                String::class.java,
                emptySet(),
                "cardHolderMessage",
            )

    private val nullableThreeDSDataAdapter: JsonAdapter<ApiCardAuth.ApiCardAuthData.ThreeDSData?> =
        moshi.adapter<ApiCardAuth.ApiCardAuthData.ThreeDSData?>(
                ApiCardAuth.ApiCardAuthData.ThreeDSData::class.java,
                emptySet(),
                "threeDSData",
            )

    /**
     * javaObjectType asks for boxed Integer so a JSON null can be read as a null reasonCode.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
                Int::class.javaObjectType,
                emptySet(),
                "reasonCode",
            )

    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(ApiCardAuth.ApiCardAuthData)")
    }

    public override fun fromJson(reader: JsonReader): ApiCardAuth.ApiCardAuthData {
        var type_: CardResponseType? = null
        var cardHolderMessage: String? = null
        var message: String? = null
        var threeDSData: ApiCardAuth.ApiCardAuthData.ThreeDSData? = null
        var reason: String? = null
        var reasonCode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may appear in any order; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // type is the only non-null field: null fails at once, absence fails after
                    // endObject.
                    type_ = cardResponseTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    cardHolderMessage = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    // A null or absent threeDSData stays null; when present, its own adapter
                    // enforces required fields.
                    threeDSData = nullableThreeDSDataAdapter.fromJson(reader)
                }
                4 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    reasonCode = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Optional fields absent from the JSON stay null because the locals start as null.
        return ApiCardAuth.ApiCardAuthData(
                type = type_ ?: throw Util.missingProperty("type", "type", reader),
                cardHolderMessage = cardHolderMessage,
                message = message,
                threeDSData = threeDSData,
                reason = reason,
                reasonCode = reasonCode
            )
    }

    public override fun toJson(writer: JsonWriter, value_: ApiCardAuth.ApiCardAuthData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are always written, with nulls emitted for empty optional fields.
        writer.beginObject()
        writer.name("type")
        cardResponseTypeAdapter.toJson(writer, value_.type)
        writer.name("cardHolderMessage")
        nullableStringAdapter.toJson(writer, value_.cardHolderMessage)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("threeDSData")
        nullableThreeDSDataAdapter.toJson(writer, value_.threeDSData)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("reasonCode")
        nullableIntAdapter.toJson(writer, value_.reasonCode)
        writer.endObject()
    }
}
