package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import unnamed.YN0
import unnamed.cO0
import unnamed.ew2
import unnamed.gd0
import unnamed.wO0

class ApiESputnikJsonAdapter(moshi: Moshi) : JsonAdapter<ApiESputnik>() {
    /**
     * Key order fixes the index returned by c0: "id" is 0.
     */
    private val options: YN0 = YN0.a("id")
    private val longAdapter: JsonAdapter<Long> = moshi.b(Long::class.javaPrimitiveType, gd0.a, "contactId")

    override fun toJson(writer: wO0, value_: ApiESputnik?) {
        if (value_ == null) {
            // Null values are rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.b()
            writer.p("id")
            longAdapter.toJson(writer, value_.contactId)
            writer.g()
            return
        }
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ApiESputnik")
        append(')')
    }

    override fun fromJson(reader: cO0): ApiESputnik {
        var contactId: Long? = null

        reader.b()

        while (reader.j()) {
            val index = reader.c0(options)
            // Index -1 means the key is not in options; both name and value are skipped, so extra
            // fields are ignored.
            if (index == -1) {
                // Unknown key: skip its name and value
                reader.j0()
                reader.m0()
            } else if (index == 0) {
                contactId = longAdapter.fromJson(reader)
                if (contactId == null) {
                    // An explicit JSON null for "id" fails at once instead of leaving contactId
                    // unset.
                    throw ew2.l("contactId", "id", reader)
                }
            }
        }

        reader.e()
        if (contactId == null) {
            // A missing "id" key fails after the whole object is read.
            throw ew2.g("contactId", "id", reader)
        }

        return ApiESputnik(contactId)
    }
}
