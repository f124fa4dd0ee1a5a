/*
 * Converts between JSON objects and ApiFreedomCashbackData with Moshi, handling five optional
 * fields. One Options table maps key names to indexes for reading. Delegate adapters, obtained
 * once from the Moshi instance at construction, read and write each value, so the nested badge and
 * dialog objects go through whatever adapters Moshi resolves for those types. Reading tolerates
 * missing and unknown keys, and writing emits the keys in a fixed order.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiFreedomCashbackDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiFreedomCashbackData>() {

    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order; reordering or inserting a name means renumbering them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("freedomCashbackPercent", "freedomCashbackTotal", "isBankClient", "cashbackBadge", "informationDialog")

    /**
     * Shared by both Double fields; the boxed javaObjectType is requested so a JSON null decodes
     * to null, and the last argument only labels the field in Moshi error messages.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "freedomCashbackPercent"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isBankClient"
        )

    private val nullableApiFreedomCashbackBadgeAdapter: JsonAdapter<ApiFreedomCashbackBadge?> =
        moshi.adapter(
            ApiFreedomCashbackBadge::class.java,
            emptySet(),
            "cashbackBadge"
        )

    private val nullableApiFreedomInformationDialogAdapter: JsonAdapter<ApiFreedomInformationDialog?> =
        moshi.adapter(
            ApiFreedomInformationDialog::class.java,
            emptySet(),
            "informationDialog"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ApiFreedomCashbackData)"

    override fun fromJson(reader: JsonReader): ApiFreedomCashbackData {
        var freedomCashbackPercent: Double? = null
        var freedomCashbackTotal: Double? = null
        var isBankClient: Boolean? = null
        var cashbackBadge: ApiFreedomCashbackBadge? = null
        var informationDialog: ApiFreedomInformationDialog? = null

        reader.beginObject()
        // A key that appears twice overwrites its earlier value, and a key never seen leaves its
        // field null, e.g. {"freedomCashbackPercent":5.0,"extra":1} gives percent 5.0, skips extra
        // and leaves the other four null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> freedomCashbackPercent = nullableDoubleAdapter.fromJson(reader)
                1 -> freedomCashbackTotal = nullableDoubleAdapter.fromJson(reader)
                2 -> isBankClient = nullableBooleanAdapter.fromJson(reader)
                3 -> cashbackBadge = nullableApiFreedomCashbackBadgeAdapter.fromJson(reader)
                4 -> informationDialog = nullableApiFreedomInformationDialogAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return ApiFreedomCashbackData(
            freedomCashbackPercent = freedomCashbackPercent,
            freedomCashbackTotal = freedomCashbackTotal,
            isBankClient = isBankClient,
            cashbackBadge = cashbackBadge,
            informationDialog = informationDialog,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiFreedomCashbackData?) {
        if (value_ == null) {
            // Callers that need null output wrap this adapter with nullSafe(), which handles null
            // before this method runs.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Every name is written, but a null value and its name are dropped unless the writer has
        // serializeNulls enabled.
        writer.name("freedomCashbackPercent")
        nullableDoubleAdapter.toJson(writer, value_.freedomCashbackPercent)
        writer.name("freedomCashbackTotal")
        nullableDoubleAdapter.toJson(writer, value_.freedomCashbackTotal)
        writer.name("isBankClient")
        nullableBooleanAdapter.toJson(writer, value_.isBankClient)
        writer.name("cashbackBadge")
        nullableApiFreedomCashbackBadgeAdapter.toJson(writer, value_.cashbackBadge)
        writer.name("informationDialog")
        nullableApiFreedomInformationDialogAdapter.toJson(writer, value_.informationDialog)
        writer.endObject()
    }
}
