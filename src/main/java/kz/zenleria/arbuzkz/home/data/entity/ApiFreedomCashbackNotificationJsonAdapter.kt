/*
 * Reads and writes ApiFreedomCashbackNotification as a JSON object with keys title, subtitle and
 * link, sharing one nullable String adapter across all three. No key is required: a missing or
 * null key leaves the matching field null, and unknown keys are skipped. The object is built once
 * the closing brace has been consumed.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiFreedomCashbackNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<ApiFreedomCashbackNotification>() {
    /**
     * The order here fixes the selectName indices 0, 1 and 2 used in fromJson, so reordering one
     * requires reordering the other.
     */
    private val options: Options = Options.of("title", "subtitle", "link")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Fields are emitted in the order title, subtitle, link.
     */
    override fun toJson(writer: JsonWriter, value_: ApiFreedomCashbackNotification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("title")
            nullableStringAdapter.toJson(writer, value_.title)
            writer.name("subtitle")
            nullableStringAdapter.toJson(writer, value_.subtitle)
            writer.name("link")
            nullableStringAdapter.toJson(writer, value_.link)
            writer.endObject()
            return
        }
    }

    /**
     * 52 is the exact length: 20 + 1 + 30 + 1 characters.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ApiFreedomCashbackNotification")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ApiFreedomCashbackNotification {
        var title: String? = null
        var subtitle: String? = null
        var link: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key appears twice, it keeps its last value.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                2 -> link = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return ApiFreedomCashbackNotification(title, subtitle, link)
    }
}
