/*
 * Converts JSON objects to and from ApiSubscriptionPaymentCardInfo for Moshi, matching eight known
 * keys in any order and skipping the rest. fromJson keeps each value in a nullable local while
 * reading. Six properties must be non-null and are checked twice: for an explicit JSON null as
 * each one is read, and for absence after the object closes. label and paymentStateLabel may be
 * null or missing and end up null in either case. Because no property has a default, a single
 * direct constructor call builds the result, and toJson writes all eight keys in declaration
 * order.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiSubscriptionPaymentCardInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSubscriptionPaymentCardInfo>() {

    /**
     * Positions here are what selectName returns, so "pan" yields 2 and lands in the branch that
     * sets pan; the list and the branch numbers must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "createdAt",
        "pan",
        "cardType",
        "provider",
        "expiredDate",
        "label",
        "paymentStateLabel",
    )

    /**
     * A single non-null String adapter is shared by all six required properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiSubscriptionPaymentCardInfo)"

    override fun fromJson(reader: JsonReader): ApiSubscriptionPaymentCardInfo {
        reader.beginObject()

        var id: String? = null
        var createdAt: String? = null
        var pan: String? = null
        var cardType: String? = null
        var provider: String? = null
        var expiredDate: String? = null
        var label: String? = null
        var paymentStateLabel: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is not consumed by selectName, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit JSON null fails
                    // at once, naming the property.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }
                2 -> {
                    pan = stringAdapter.fromJson(reader)
                    if (pan == null) {
                        throw Util.unexpectedNull("pan", "pan", reader)
                    }
                }
                3 -> {
                    cardType = stringAdapter.fromJson(reader)
                    if (cardType == null) {
                        throw Util.unexpectedNull("cardType", "cardType", reader)
                    }
                }
                4 -> {
                    provider = stringAdapter.fromJson(reader)
                    if (provider == null) {
                        throw Util.unexpectedNull("provider", "provider", reader)
                    }
                }
                5 -> {
                    expiredDate = stringAdapter.fromJson(reader)
                    if (expiredDate == null) {
                        throw Util.unexpectedNull("expiredDate", "expiredDate", reader)
                    }
                }
                // An explicit null and a missing key both leave label as null, because no default
                // differs from null.
                6 -> label = nullableStringAdapter.fromJson(reader)
                7 -> paymentStateLabel = nullableStringAdapter.fromJson(reader)
                else -> Unit
            }
        }

        // Properties can be checked for absence only once the whole object has been read, since
        // the keys may come in any order.
        reader.endObject()

        // These checks run in declaration order, so when several required keys are missing, the
        // error names id first, then createdAt, and so on.
        val resolvedId = id ?: throw Util.missingProperty("id", "id", reader)
        val resolvedCreatedAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
        val resolvedPan = pan ?: throw Util.missingProperty("pan", "pan", reader)
        val resolvedCardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader)
        val resolvedProvider = provider ?: throw Util.missingProperty("provider", "provider", reader)
        val resolvedExpiredDate =
            expiredDate ?: throw Util.missingProperty("expiredDate", "expiredDate", reader)

        return ApiSubscriptionPaymentCardInfo(
            id = resolvedId,
            createdAt = resolvedCreatedAt,
            pan = resolvedPan,
            cardType = resolvedCardType,
            provider = resolvedProvider,
            expiredDate = resolvedExpiredDate,
            label = label,
            paymentStateLabel = paymentStateLabel,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSubscriptionPaymentCardInfo?) {
        // Only non-null values are accepted; wrapping this adapter with nullSafe() handles nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)

        writer.name("pan")
        stringAdapter.toJson(writer, value_.pan)

        writer.name("cardType")
        stringAdapter.toJson(writer, value_.cardType)

        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)

        writer.name("expiredDate")
        stringAdapter.toJson(writer, value_.expiredDate)

        // Whether null labels appear in the output depends on the writer's serializeNulls setting.
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)

        writer.name("paymentStateLabel")
        nullableStringAdapter.toJson(writer, value_.paymentStateLabel)

        writer.endObject()
    }
}
