package kz.zenleria.arbuzkz.order.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import unnamed.TN0
import unnamed.WN0
import unnamed.qO0
import unnamed.td0

class ApiOrderFreedomJsonAdapter : JsonAdapter<ApiOrderFreedom> {
    private val options: TN0
    private val nullableStringAdapter: JsonAdapter<String?>

    constructor(moshi: Moshi) {
        val tn0Var = TN0.a("cashbackBanner", "link")
        this.options = tn0Var
        val adapter = moshi.b<String?>(
            String::class.java,
            td0.a,
            "cashbackBanner"
        )
        this.nullableStringAdapter = adapter
    }

    /**
     * Keys absent from the payload stay null; unknown keys are skipped rather than failing.
     */
    override fun fromJson(reader: WN0): ApiOrderFreedom {
        reader.b()
        var cashbackBanner: String? = null
        var link: String? = null
        while (reader.i()) {
            // Index follows the order of names in options: 0 is cashbackBanner, 1 is link, -1 is
            // any other key.
            val index = reader.R(options)
            when (index) {
                -1 -> {
                    // Unknown key: its name and then its value are consumed so the loop stays
                    // aligned.
                    reader.Y()
                    reader.a0()
                }

                0 -> cashbackBanner = nullableStringAdapter.fromJson(reader)
                1 -> link = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.e()
        return ApiOrderFreedom(cashbackBanner, link)
    }

    override fun toJson(writer: qO0, value_: ApiOrderFreedom?) {
        // Only non-null objects are written; a null top-level value needs a null-safe wrapper.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.b()
        writer.l("cashbackBanner")
        nullableStringAdapter.toJson(writer, value_.cashbackBanner)
        // Null fields are still passed to the string adapter, so both keys are always emitted.
        writer.l("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.g()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiOrderFreedom)"
    }
}
