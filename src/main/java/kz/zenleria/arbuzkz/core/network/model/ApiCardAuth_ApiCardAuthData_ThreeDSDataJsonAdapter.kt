package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import unnamed.JsonOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiCardAuth_ApiCardAuthData_ThreeDSDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCardAuth.ApiCardAuthData.ThreeDSData>() {
    /**
     * Indices 0 to 2 below follow this order: transactionId, paReq, acsUrl.
     */
    private val options: JsonOptions = JsonOptions.of("transactionId", "paReq", "acsUrl")

    /**
     * One non-null String adapter serves all three fields; a JSON null in any of them throws.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
                String::class.java,
                emptySet(),
                "transactionId",
            )

    public override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(ApiCardAuth.ApiCardAuthData.ThreeDSData)")
    }

    public override fun fromJson(reader: JsonReader): ApiCardAuth.ApiCardAuthData.ThreeDSData {
        var transactionId: String? = null
        var paReq: String? = null
        var acsUrl: String? = null
        reader.beginObject()

        // Unknown keys are skipped, so only the three listed names affect the result.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    transactionId =
                        stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("transactionId", "transactionId", reader)
                }
                1 -> {
                    paReq =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paReq", "paReq", reader)
                }
                2 -> {
                    acsUrl =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acsUrl", "acsUrl", reader)
                }
            }
        }
        reader.endObject()
        // Each field throws its own missing-property error, so the first absent one is the one
        // reported.
        return ApiCardAuth.ApiCardAuthData.ThreeDSData(
                transactionId = transactionId ?: throw Util.missingProperty("transactionId", "transactionId", reader),
                paReq = paReq ?: throw Util.missingProperty("paReq", "paReq", reader),
                acsUrl = acsUrl ?: throw Util.missingProperty("acsUrl", "acsUrl", reader)
            )
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: ApiCardAuth.ApiCardAuthData.ThreeDSData?
    ) {
        // Not null-safe; nullable use goes through nullSafe(), as the parent adapter's nullable
        // ThreeDSData adapter does.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionId")
        stringAdapter.toJson(writer, value_.transactionId)
        writer.name("paReq")
        stringAdapter.toJson(writer, value_.paReq)
        writer.name("acsUrl")
        stringAdapter.toJson(writer, value_.acsUrl)
        writer.endObject()
    }
}
