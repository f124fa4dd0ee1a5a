/*
 * Converts ApiFriendsBenefitsComponentData to and from a JSON object with three required keys:
 * "regular" and "friends", which share one ApiBenefits adapter, and the number "bonusAmount".
 * fromJson reads keys in any order into nullable locals and skips unknown keys. It builds the data
 * class only after the object closes, and fails if any key was absent or null. toJson always
 * writes all three keys in this fixed order.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kz.zenleria.arbuzkz.home.data.entity.ApiFriendsBenefitsComponent.ApiFriendsBenefitsComponentData.ApiBenefits

public class ApiFriendsBenefitsComponent_ApiFriendsBenefitsComponentDataJsonAdapter(moshi: Moshi) : JsonAdapter<ApiFriendsBenefitsComponent.ApiFriendsBenefitsComponentData>() {
    /**
     * The positions 0, 1 and 2 of these names are the branch numbers used in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("regular", "friends",
            "bonusAmount")

    /**
     * This single adapter decodes and encodes both "regular" and "friends".
     */
    private val apiBenefitsAdapter: JsonAdapter<ApiBenefits> =
            moshi.adapter<ApiBenefits>(ApiBenefits::class.java, emptySet(), "regular")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "bonusAmount")

    override fun toString(): String {
        // 81 = 20 for "GeneratedJsonAdapter", plus 2 for the parentheses, plus 59 for the dotted
        // class name.
        return buildString(81) {
                    append("GeneratedJsonAdapter").append('(').append("ApiFriendsBenefitsComponent.ApiFriendsBenefitsComponentData").append(')')
                }
    }

    public override fun fromJson(reader: JsonReader): ApiFriendsBenefitsComponent.ApiFriendsBenefitsComponentData {
        var regular: ApiBenefits? = null
        var friends: ApiBenefits? = null
        var bonusAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> regular = apiBenefitsAdapter.fromJson(reader) ?: throw unexpectedNull("regular",
                        "regular", reader)
                1 -> friends = apiBenefitsAdapter.fromJson(reader) ?: throw unexpectedNull("friends",
                        "friends", reader)
                // Two different failures are possible: {"bonusAmount": null} throws here, while an
                // object with no bonusAmount key fails later in missingProperty.
                2 -> bonusAmount = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("bonusAmount",
                        "bonusAmount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so the loop resumes at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order. An object missing both "friends" and "bonusAmount"
        // reports only "friends".
        return ApiFriendsBenefitsComponent.ApiFriendsBenefitsComponentData(
            regular = regular ?: throw missingProperty("regular", "regular", reader),
            friends = friends ?: throw missingProperty("friends", "friends", reader),
            bonusAmount = bonusAmount ?: throw missingProperty("bonusAmount", "bonusAmount", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: ApiFriendsBenefitsComponent.ApiFriendsBenefitsComponentData?) {
        // Null values are not written as JSON null here; callers that need them must use a
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regular")
        apiBenefitsAdapter.toJson(writer, value_.regular)
        writer.name("friends")
        apiBenefitsAdapter.toJson(writer, value_.friends)
        writer.name("bonusAmount")
        doubleAdapter.toJson(writer, value_.bonusAmount)
        writer.endObject()
    }
}
