package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.YN0
import unnamed.cO0
import unnamed.ew2
import unnamed.gd0
import unnamed.wO0

class ApiManualTipJsonAdapter(moshi: Moshi) : JsonAdapter<ApiManualTip>() {

    /**
     * Indices follow this order: 0 is type, 1 is minAmount, 2 is maxAmount, matching the branches
     * in fromJson.
     */
    private val options: YN0 = YN0.a(
        "type",
        "minAmount",
        "maxAmount"
    )
    private val apiTipTypeAdapter: JsonAdapter<ApiTipType> = moshi.adapter(ApiTipType::class.java,
        gd0.a, "type")
    /**
     * One Double adapter serves both minAmount and maxAmount; the name passed is only used for
     * error text.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        gd0.a, "minAmount")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ApiManualTip").append(')')
    }

    override fun fromJson(reader: cO0): ApiManualTip {
        var type: ApiTipType? = null
        var minAmount: Double? = null
        var maxAmount: Double? = null
        // Fields may arrive in any order; each is kept as nullable until the object closes.
        reader.b()
        while (reader.j()) {
            when (reader.c0(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.j0()
                    reader.m0()
                }
                0 -> {
                    type = apiTipTypeAdapter.fromJson(reader)
                    // An explicit JSON null for type is rejected at once rather than treated as
                    // absent.
                    if (type == null) {
                        throw ew2.l("type", "type", reader)
                    }
                }
                1 -> {
                    minAmount = doubleAdapter.fromJson(reader)
                    if (minAmount == null) {
                        throw ew2.l("minAmount", "minAmount", reader)
                    }
                }
                2 -> {
                    maxAmount = doubleAdapter.fromJson(reader)
                    if (maxAmount == null) {
                        throw ew2.l("maxAmount", "maxAmount", reader)
                    }
                }
            }
        }
        // Required fields are checked only after the whole object is read, so a missing key fails
        // here with a different error than an explicit null.
        reader.e()
        return ApiManualTip(
            type = type ?: throw ew2.g("type", "type", reader),
            minAmount = minAmount ?: throw ew2.g("minAmount", "minAmount", reader),
            maxAmount = maxAmount ?: throw ew2.g("maxAmount", "maxAmount", reader),
        )
    }

    override fun toJson(
        writer: wO0,
        value_: ApiManualTip?,
    ) {
        // This adapter never writes null itself; callers wanting null output must wrap it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three fields are always written, in the same order as options.
        writer.b()
        writer.p("type")
        apiTipTypeAdapter.toJson(writer, value_.type)
        writer.p("minAmount")
        doubleAdapter.toJson(writer, value_.minAmount)
        writer.p("maxAmount")
        doubleAdapter.toJson(writer, value_.maxAmount)
        writer.g()
    }
}
