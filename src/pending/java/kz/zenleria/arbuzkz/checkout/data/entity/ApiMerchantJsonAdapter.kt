package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.YN0
import unnamed.cO0
import unnamed.ew2
import unnamed.gd0
import unnamed.wO0

class ApiMerchantJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMerchant>() {

    /**
     * Position in this list is the index c0 returns, so reordering it changes which branch handles
     * each key.
     */
    private val options: YN0 = YN0.a(
        "id",
        "nameLegal",
        "summary"
    )
    /**
     * Int, String and Double adapters are each resolved once per adapter instance and reused for
     * every read and write.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        gd0.a, "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        gd0.a, "nameLegal")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        gd0.a, "summary")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ApiMerchant").append(')')
    }

    override fun fromJson(reader: cO0): ApiMerchant {
        var id: Int? = null
        var nameLegal: String? = null
        var summary: Double? = null
        reader.b()
        // Keys may appear in any order, and a repeated key overwrites the earlier value.
        while (reader.j()) {
            when (reader.c0(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.j0()
                    reader.m0()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A present but null id fails immediately, naming the field at the reader's
                    // current path.
                    if (id == null) {
                        throw ew2.l("id", "id", reader)
                    }
                }
                1 -> {
                    nameLegal = stringAdapter.fromJson(reader)
                    if (nameLegal == null) {
                        throw ew2.l("nameLegal", "nameLegal", reader)
                    }
                }
                2 -> {
                    summary = doubleAdapter.fromJson(reader)
                    if (summary == null) {
                        throw ew2.l("summary", "summary", reader)
                    }
                }
            }
        }
        // Absence of any of id, nameLegal or summary is only detected here, after the closing
        // brace is consumed.
        reader.e()
        return ApiMerchant(
            id = id ?: throw ew2.g("id", "id", reader),
            nameLegal = nameLegal ?: throw ew2.g("nameLegal", "nameLegal", reader),
            summary = summary ?: throw ew2.g("summary", "summary", reader),
        )
    }

    override fun toJson(
        writer: wO0,
        value_: ApiMerchant?,
    ) {
        // Null values are refused; wrap with nullSafe to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always contains id, nameLegal and summary in that order.
        writer.b()
        writer.p("id")
        intAdapter.toJson(writer, value_.id)
        writer.p("nameLegal")
        stringAdapter.toJson(writer, value_.nameLegal)
        writer.p("summary")
        doubleAdapter.toJson(writer, value_.summary)
        writer.g()
    }
}
