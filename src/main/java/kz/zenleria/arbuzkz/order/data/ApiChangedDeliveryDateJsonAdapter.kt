/*
 * Reads and writes ApiChangedDeliveryDate as a JSON object with two required string keys,
 * deliveryDate and deliveryPeriodId. fromJson walks the object's keys once and matches each one
 * against options by index. Matched values go through the single shared string adapter, and after
 * the object closes the method checks that both values were seen. toJson writes both keys in a
 * fixed order and refuses a null root value.
 */
package kz.zenleria.arbuzkz.order.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Annotations
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiChangedDeliveryDateJsonAdapter(moshi: Moshi) : JsonAdapter<ApiChangedDeliveryDate>() {
    /**
     * The order of keys here sets the indexes that selectName returns: 0 is deliveryDate and 1 is
     * deliveryPeriodId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryDate", "deliveryPeriodId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            Annotations.NONE, "deliveryDate")

    override fun toString(): String = "GeneratedJsonAdapter(ApiChangedDeliveryDate)"

    override fun fromJson(reader: JsonReader): ApiChangedDeliveryDate {
        var deliveryDate: String? = null
        var deliveryPeriodId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key, such as "note" in {"note": 1}, has both its name and its
                    // value skipped, so the reader stays lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deliveryDate = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, while a key that is simply absent
                    // is only caught after endObject.
                    if (deliveryDate == null) {
                        throw Util.unexpectedNull("deliveryDate", "deliveryDate",
                                reader)
                    }
                }
                1 -> {
                    deliveryPeriodId = stringAdapter.fromJson(reader)
                    if (deliveryPeriodId == null) {
                        throw Util.unexpectedNull("deliveryPeriodId",
                                "deliveryPeriodId", reader)
                    }
                }
            }
        }
        reader.endObject()

        // If a key appears twice, the last value read is the one kept, so these checks only fail
        // when a key never appeared at all.
        if (deliveryDate == null) {
            throw Util.missingProperty("deliveryDate", "deliveryDate", reader)
        }
        if (deliveryPeriodId == null) {
            throw Util.missingProperty("deliveryPeriodId", "deliveryPeriodId", reader)
        }
        return ApiChangedDeliveryDate(
            deliveryDate = deliveryDate,
            deliveryPeriodId = deliveryPeriodId
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiChangedDeliveryDate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryDate")
        stringAdapter.toJson(writer, value_.deliveryDate)
        writer.name("deliveryPeriodId")
        stringAdapter.toJson(writer, value_.deliveryPeriodId)
        writer.endObject()
    }
}
