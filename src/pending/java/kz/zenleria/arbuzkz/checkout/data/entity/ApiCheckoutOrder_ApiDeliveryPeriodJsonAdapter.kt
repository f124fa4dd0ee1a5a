package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.YN0
import unnamed.cO0
import unnamed.ew2
import unnamed.gd0
import unnamed.wO0

/**
 * JSON adapter for [ApiCheckoutOrder.ApiDeliveryPeriod].
 */
class ApiCheckoutOrder_ApiDeliveryPeriodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCheckoutOrder.ApiDeliveryPeriod>() {
    /**
     * Index order here matches the when branches in fromJson: 0 id, 1 start, 2 name, 3 end.
     */
    private val options: YN0 = YN0.a("id", "start", "name", "end")
    /**
     * All four fields are required strings, so one non-null adapter covers them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.b(String::class.java, gd0.a, "id")

    /**
     * The text names the nested type, for logging and debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ApiCheckoutOrder.ApiDeliveryPeriod)"

    override fun fromJson(reader: cO0): ApiCheckoutOrder.ApiDeliveryPeriod {
        var id: String? = null
        var start: String? = null
        var name: String? = null
        var end: String? = null
        reader.b()
        while (reader.j()) {
            // Unknown keys are skipped with their values, so extra fields do not break parsing.
            when (reader.c0(options)) {
                -1 -> {
                    reader.j0()
                    reader.m0()
                }
                // An explicit null fails at once with the field name. A missing key is caught only
                // at construction below.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw ew2.l("id", "id", reader)
                1 -> start = stringAdapter.fromJson(reader)
                    ?: throw ew2.l("start", "start", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw ew2.l("name", "name", reader)
                3 -> end = stringAdapter.fromJson(reader)
                    ?: throw ew2.l("end", "end", reader)
            }
        }
        reader.e()
        // With no defaults or optional fields, the plain constructor is enough and no mask is
        // needed.
        return ApiCheckoutOrder.ApiDeliveryPeriod(
            id = id ?: throw ew2.g("id", "id", reader),
            start = start ?: throw ew2.g("start", "start", reader),
            name = name ?: throw ew2.g("name", "name", reader),
            end = end ?: throw ew2.g("end", "end", reader)
        )
    }

    override fun toJson(
        writer: wO0,
        value_: ApiCheckoutOrder.ApiDeliveryPeriod?
    ) {
        // A null period is rejected. ApiCheckoutOrder always supplies one, because deliveryPeriod
        // is required there.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in options order, so output read back by fromJson maps to the same
        // fields.
        writer.b()
        writer.p("id")
        stringAdapter.toJson(writer, value_.id)
        writer.p("start")
        stringAdapter.toJson(writer, value_.start)
        writer.p("name")
        stringAdapter.toJson(writer, value_.name)
        writer.p("end")
        stringAdapter.toJson(writer, value_.end)
        writer.g()
    }
}
