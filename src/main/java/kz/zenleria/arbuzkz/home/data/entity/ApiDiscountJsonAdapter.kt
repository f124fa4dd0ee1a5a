/*
 * Converts ApiDiscount to and from JSON with Moshi. fromJson collects each known key into a local,
 * skips unknown ones, and builds the model only after endObject, so a missing required key is
 * reported once the whole object has been read. promocode and active reject both an explicit null
 * and an absent key; the other seven fields stay null in either case. toJson writes all nine keys
 * in a fixed order.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated-style adapter of [ApiDiscount]: promocode and active are required, every other field
 * may be absent or null.
 */
class ApiDiscountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiDiscount>() {

    /**
     * Order matters: the index selectName returns picks the when branch, from 0 for promocode to 8
     * for subscription_plan_id. The two subscription keys are snake_case while the Kotlin fields
     * are camelCase.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "promocode", "active", "type", "discountType", "value", "minOrderAmount", "reason",
        "subscription_type_id", "subscription_plan_id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "promocode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "active")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    /**
     * One nullable Int adapter serves both subscription ids; likewise the nullable String and
     * Double adapters are shared by several fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "subscriptionTypeId")

    override fun toString(): String = "GeneratedJsonAdapter(ApiDiscount)"

    override fun fromJson(reader: JsonReader): ApiDiscount {
        // Everything starts null, so after the loop a null required field means its key never
        // appeared.
        var promocode: String? = null
        var active: Boolean? = null
        var type: String? = null
        var discountType: String? = null
        var value: Double? = null
        var minOrderAmount: Double? = null
        var reason: String? = null
        var subscriptionTypeId: Int? = null
        var subscriptionPlanId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once, with the path of that value, even when the later
                // keys are fine.
                0 -> promocode = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'promocode' was null at ${reader.path}")
                1 -> active = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'active' was null at ${reader.path}")
                2 -> type = nullableStringAdapter.fromJson(reader)
                3 -> discountType = nullableStringAdapter.fromJson(reader)
                // A JSON integer is accepted as a Double: 500 becomes 500.0.
                4 -> value = nullableDoubleAdapter.fromJson(reader)
                5 -> minOrderAmount = nullableDoubleAdapter.fromJson(reader)
                6 -> reason = nullableStringAdapter.fromJson(reader)
                7 -> subscriptionTypeId = nullableIntAdapter.fromJson(reader)
                8 -> subscriptionPlanId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys fail here; for example, {"promocode":"A"} gets past the loop and
        // then throws for active.
        return ApiDiscount(
            promocode = promocode ?: throw JsonDataException("Required value 'promocode' missing at ${reader.path}"),
            active = active ?: throw JsonDataException("Required value 'active' missing at ${reader.path}"),
            type = type,
            discountType = discountType,
            value = value,
            minOrderAmount = minOrderAmount,
            reason = reason,
            subscriptionTypeId = subscriptionTypeId,
            subscriptionPlanId = subscriptionPlanId
        )
    }

    /**
     * Writes the snake_case names for the subscription ids, the same ones fromJson reads, so the
     * output parses back.
     */
    override fun toJson(writer: JsonWriter, value_: ApiDiscount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promocode")
        stringAdapter.toJson(writer, value_.promocode)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("discountType")
        nullableStringAdapter.toJson(writer, value_.discountType)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.name("minOrderAmount")
        nullableDoubleAdapter.toJson(writer, value_.minOrderAmount)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("subscription_type_id")
        nullableIntAdapter.toJson(writer, value_.subscriptionTypeId)
        writer.name("subscription_plan_id")
        nullableIntAdapter.toJson(writer, value_.subscriptionPlanId)
        writer.endObject()
    }
}
