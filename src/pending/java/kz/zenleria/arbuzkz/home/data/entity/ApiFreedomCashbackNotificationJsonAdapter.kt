package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import unnamed.YN0
import unnamed.cO0
import unnamed.gd0
import unnamed.wO0

class ApiFreedomCashbackNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<ApiFreedomCashbackNotification>() {
    /**
     * Index 0 is "title", 1 is "subtitle", 2 is "link"; the when branches depend on this order.
     */
    private val options: YN0 = YN0.a("title", "subtitle", "link")
    /**
     * One nullable string adapter serves all three fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.b(String::class.java, gd0.a, "title")

    override fun toJson(writer: wO0, value_: ApiFreedomCashbackNotification?) {
        if (value_ == null) {
            // Only a null object is rejected; null fields are still written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.b()
            writer.p("title")
            nullableStringAdapter.toJson(writer, value_.title)
            writer.p("subtitle")
            nullableStringAdapter.toJson(writer, value_.subtitle)
            writer.p("link")
            nullableStringAdapter.toJson(writer, value_.link)
            writer.g()
            return
        }
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ApiFreedomCashbackNotification")
        append(')')
    }

    override fun fromJson(reader: cO0): ApiFreedomCashbackNotification {
        var title: String? = null
        var subtitle: String? = null
        var link: String? = null

        reader.b()

        while (reader.j()) {
            // Missing keys and JSON nulls both leave the field null, so this reader never throws
            // for absent data.
            when (reader.c0(options)) {
                -1 -> {
                    // Unknown key: skip its name and value
                    reader.j0()
                    reader.m0()
                }

                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                2 -> link = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.e()
        // Duplicate keys keep the last value read.
        return ApiFreedomCashbackNotification(title, subtitle, link)
    }
}
