/*
 * Maps ApiBenefits to and from a JSON object with two required string keys, "title" and
 * "subtitle". One String adapter, fetched once from Moshi at construction, serves both keys.
 * fromJson accepts the keys in any order, ignores unknown ones and builds ApiBenefits only after
 * the closing brace. toJson writes title and then subtitle.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kz.zenleria.arbuzkz.home.data.entity.ApiFriendsBenefitsComponent.ApiFriendsBenefitsComponentData.ApiBenefits

public class ApiFriendsBenefitsComponent_ApiFriendsBenefitsComponentData_ApiBenefitsJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApiBenefits>() {
    /**
     * Index 0 is "title" and index 1 is "subtitle" in the when below, so this order and the
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    /**
     * 93 = 22 characters of fixed text plus the 71-character dotted class name.
     */
    public override fun toString(): String = buildString(93) {
            append("GeneratedJsonAdapter").append('(').append("ApiFriendsBenefitsComponent.ApiFriendsBenefitsComponentData.ApiBenefits").append(')') }

    public override fun fromJson(reader: JsonReader): ApiBenefits {
        var title: String? = null
        var subtitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"title": null} throws here and does not leave title unset; if the key appears
                // twice, the last value is kept.
                0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                        reader)
                1 -> subtitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subtitle",
                        "subtitle", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discarding the entire value, even a nested object, keeps the reader aligned
                    // on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"A","extra":1} ends in missingProperty for "subtitle", because "extra"
        // was skipped and subtitle stayed null.
        return ApiBenefits(
            title = title ?: throw missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw missingProperty("subtitle", "subtitle", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: ApiFriendsBenefitsComponent.ApiFriendsBenefitsComponentData.ApiBenefits?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }
}
