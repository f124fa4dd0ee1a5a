/*
 * Reads and writes an ApiFriendsBenefitsComponent as a JSON object with one required key, "data",
 * and hands that value to the Moshi adapter for ApiFriendsBenefitsComponentData. fromJson walks
 * the object's keys, keeps the last "data" value it sees, skips every other key and builds the
 * component after the closing brace. toJson writes the same single key back.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ApiFriendsBenefitsComponentJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApiFriendsBenefitsComponent>() {
    /**
     * Index 0 of this list is the branch number matched in fromJson, so any added or reordered
     * name needs matching when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val apiFriendsBenefitsComponentDataAdapter:
            JsonAdapter<ApiFriendsBenefitsComponent.ApiFriendsBenefitsComponentData> =
            moshi.adapter<ApiFriendsBenefitsComponent.ApiFriendsBenefitsComponentData>(ApiFriendsBenefitsComponent.ApiFriendsBenefitsComponentData::class.java,
            emptySet(), "data")

    /**
     * The capacity 49 is the exact length of the label: 20 for "GeneratedJsonAdapter", 2 for the
     * parentheses and 27 for the class name.
     */
    public override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter").append('(').append("ApiFriendsBenefitsComponent").append(')') }

    public override fun fromJson(reader: JsonReader): ApiFriendsBenefitsComponent {
        var data: ApiFriendsBenefitsComponent.ApiFriendsBenefitsComponentData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "data" fails here; a repeated "data" key overwrites
                // the earlier value.
                0 -> data = apiFriendsBenefitsComponentDataAdapter.fromJson(reader) ?:
                        throw unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so an object with no "data" key is read to the
        // end before missingProperty's exception is thrown.
        return ApiFriendsBenefitsComponent(
            data = data ?: throw missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ApiFriendsBenefitsComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        apiFriendsBenefitsComponentDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
