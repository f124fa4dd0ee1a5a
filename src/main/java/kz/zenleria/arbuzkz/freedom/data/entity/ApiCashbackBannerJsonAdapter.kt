/*
 * Reads and writes ApiCashbackBanner as a JSON object with ten keys matching its properties. Three
 * adapters come from the Moshi instance: one for the nullable flag, one string adapter shared by
 * all six string fields and one list adapter shared by both colour lists. fromJson keeps each
 * value in a local, ignores unknown keys and builds the banner once the object ends, leaving
 * absent keys null. toJson writes the ten keys in the same order as the options list.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Annotations
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ApiCashbackBannerJsonAdapter(moshi: Moshi) : JsonAdapter<ApiCashbackBanner>() {
    /**
     * Index in this list equals the when branch in fromJson: isBankClient is 0 and link is 9, so
     * inserting a key in the middle requires renumbering every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "isBankClient", "title", "subtitle", "hint", "termsHeader", "termsDescription", "backgroundColors", "subtitleLabelColors", "image", "link")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null becomes a null flag instead of
     * failing as a primitive boolean would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            Annotations.EMPTY, "isBankClient")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            Annotations.EMPTY, "title")

    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
     moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), Annotations.EMPTY, "backgroundColors")

    override fun toString(): String = "GeneratedJsonAdapter(ApiCashbackBanner)"

    override fun fromJson(reader: JsonReader): ApiCashbackBanner {
        var isBankClient: Boolean? = null
        var title: String? = null
        var subtitle: String? = null
        var hint: String? = null
        var termsHeader: String? = null
        var termsDescription: String? = null
        var backgroundColors: List<String?>? = null
        var subtitleLabelColors: List<String?>? = null
        var image: String? = null
        var link: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // For {"isBankClient":true,"image":"a.png","promo":{}} the indices are 0, 8 and -1.
            // The flag and image are set, the nested promo object is skipped whole, and the other
            // eight fields stay null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
                0 -> isBankClient = nullableBooleanAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> subtitle = nullableStringAdapter.fromJson(reader)
                3 -> hint = nullableStringAdapter.fromJson(reader)
                4 -> termsHeader = nullableStringAdapter.fromJson(reader)
                5 -> termsDescription = nullableStringAdapter.fromJson(reader)
                6 -> backgroundColors = nullableListOfNullableStringAdapter.fromJson(reader)
                7 -> subtitleLabelColors = nullableListOfNullableStringAdapter.fromJson(reader)
                8 -> image = nullableStringAdapter.fromJson(reader)
                9 -> link = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ApiCashbackBanner(
                isBankClient,
                title,
                subtitle,
                hint,
                termsHeader,
                termsDescription,
                backgroundColors,
                subtitleLabelColors,
                image,
                link)
    }

    override fun toJson(writer: JsonWriter, value_: ApiCashbackBanner?) {
        // Passing null fails here; a nullable banner must be written through nullSafe(), which
        // handles null before calling this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each null property still gets its name written; whether JSON null appears or the key is
        // dropped follows the writer's serializeNulls setting.
        writer.name("isBankClient")
        nullableBooleanAdapter.toJson(writer, value_.isBankClient)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("hint")
        nullableStringAdapter.toJson(writer, value_.hint)
        writer.name("termsHeader")
        nullableStringAdapter.toJson(writer, value_.termsHeader)
        writer.name("termsDescription")
        nullableStringAdapter.toJson(writer, value_.termsDescription)
        writer.name("backgroundColors")
        nullableListOfNullableStringAdapter.toJson(writer, value_.backgroundColors)
        writer.name("subtitleLabelColors")
        nullableListOfNullableStringAdapter.toJson(writer, value_.subtitleLabelColors)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
