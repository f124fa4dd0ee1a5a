package kz.zenleria.arbuzkz.profile.card.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import unnamed.YN0
import unnamed.cO0
import unnamed.ew2
import unnamed.wO0

class ApiSavedCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiSavedCard>() {
    private val options = YN0.a(
        "id",
        "token",
        "pan",
        "cardType",
        "expiredDate",
        "provider",
        "label",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "token")

    /**
     * Required fields (id, pan, cardType, provider) throw on an explicit JSON null, and again
     * after the object if the key never appeared.
     */
    override fun fromJson(reader: cO0): ApiSavedCard {
        var id: String? = null
        var token: String? = null
        var pan: String? = null
        var cardType: String? = null
        var expiredDate: String? = null
        var provider: String? = null
        var label: String? = null
        reader.b()
        while (reader.j()) {
            // The index returned matches the order of names in options, so reordering that list
            // breaks this mapping.
            when (reader.c0(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw ew2.l(
                    "id",
                    "id",
                    reader,
                )

                // Nullable fields accept both an absent key and an explicit null, and both end up
                // as null.
                1 -> token = nullableStringAdapter.fromJson(reader)
                2 -> pan = stringAdapter.fromJson(reader) ?: throw ew2.l(
                    "pan",
                    "pan",
                    reader,
                )

                3 -> cardType = stringAdapter.fromJson(reader) ?: throw ew2.l(
                    "cardType",
                    "cardType",
                    reader,
                )

                4 -> expiredDate = nullableStringAdapter.fromJson(reader)
                5 -> provider = stringAdapter.fromJson(reader) ?: throw ew2.l(
                    "provider",
                    "provider",
                    reader,
                )

                6 -> label = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key: skip its name and value
                    reader.j0()
                    reader.m0()
                }
            }
        }
        // endObject must follow the loop so the reader is positioned past this object for the
        // caller.
        reader.e()

        // Absent required keys are caught here, after every key has been read, so the error fires
        // only once the whole object is consumed.
        return ApiSavedCard(
            id = id ?: throw ew2.g(
                "id",
                "id",
                reader,
            ),
            token = token,
            pan = pan ?: throw ew2.g(
                "pan",
                "pan",
                reader,
            ),
            cardType = cardType ?: throw ew2.g(
                "cardType",
                "cardType",
                reader,
            ),
            expiredDate = expiredDate,
            provider = provider ?: throw ew2.g(
                "provider",
                "provider",
                reader,
            ),
            label = label,
        )
    }

    /**
     * Writes every field, including nulls for token, expiredDate and label, in the same key order
     * as options.
     */
    override fun toJson(writer: wO0, value_: ApiSavedCard?) {
        // A null card is rejected outright instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.p("id")
        stringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.p("token")
        nullableStringAdapter.toJson(
            writer,
            value_.token,
        )
        writer.p("pan")
        stringAdapter.toJson(
            writer,
            value_.pan,
        )
        writer.p("cardType")
        stringAdapter.toJson(
            writer,
            value_.cardType,
        )
        writer.p("expiredDate")
        nullableStringAdapter.toJson(
            writer,
            value_.expiredDate,
        )
        writer.p("provider")
        stringAdapter.toJson(
            writer,
            value_.provider,
        )
        writer.p("label")
        nullableStringAdapter.toJson(
            writer,
            value_.label,
        )
        writer.g()
    }

    /**
     * The capacity 34 is the exact length of the built name, "GeneratedJsonAdapter(ApiSavedCard)".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ApiSavedCard").append(')')
    }
}
