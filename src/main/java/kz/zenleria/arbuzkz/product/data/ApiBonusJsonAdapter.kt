/*
 * Reads and writes ApiBonus as a JSON object through Moshi. The options table lists the four known
 * keys. fromJson maps the index returned by selectName to a local variable and hands each value to
 * a boxed Int or Double adapter taken from the Moshi instance. toJson writes the same four keys in
 * a fixed order. The key order in options must stay aligned with the numbered when branches.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiBonusJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBonus>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "defaultCashbackPercent", "friendsCashbackPercent",
        "defaultBonusAmount", "friendsBonusAmount"
    )

    /**
     * Boxed Int is used so a JSON null can become a Kotlin null. The last argument is the field
     * name Moshi puts in its error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "defaultCashbackPercent")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "defaultBonusAmount")

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(ApiBonus)") }

    override fun fromJson(reader: JsonReader): ApiBonus {
        reader.beginObject()
        var defaultCashbackPercent: Int? = null
        var friendsCashbackPercent: Int? = null
        var defaultBonusAmount: Double? = null
        var friendsBonusAmount: Double? = null

        // A key absent from the input leaves its variable null. A repeated key overwrites, so
        // {"defaultBonusAmount":1.0,"defaultBonusAmount":2.5} yields 2.5.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> defaultCashbackPercent = nullableIntAdapter.fromJson(reader)
                1 -> friendsCashbackPercent = nullableIntAdapter.fromJson(reader)
                2 -> defaultBonusAmount = nullableDoubleAdapter.fromJson(reader)
                3 -> friendsBonusAmount = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // selectName consumes nothing when it returns -1, so the unknown name and then
                    // its value must both be skipped to keep the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ApiBonus(
            defaultCashbackPercent,
            friendsCashbackPercent,
            defaultBonusAmount,
            friendsBonusAmount
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiBonus?) {
        // A null root value is rejected; callers that need nullable values must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        val value = value_

        writer.name("defaultCashbackPercent")
        nullableIntAdapter.toJson(writer, value.defaultCashbackPercent)

        writer.name("friendsCashbackPercent")
        nullableIntAdapter.toJson(writer, value.friendsCashbackPercent)

        writer.name("defaultBonusAmount")
        nullableDoubleAdapter.toJson(writer, value.defaultBonusAmount)

        writer.name("friendsBonusAmount")
        nullableDoubleAdapter.toJson(writer, value.friendsBonusAmount)

        writer.endObject()
    }
}
