/*
 * Reads and writes UpdateProfileRequest as a JSON object with the keys name and birthDate, both
 * nullable strings handled by one shared delegate adapter. fromJson matches keys by index against
 * options, marks each key it reads by clearing a bit in mask, and skips unknown keys along with
 * their values. When both keys were read, it calls the primary constructor directly. Otherwise it
 * calls the default-argument constructor, cached in constructorRef, so missing fields take their
 * declared defaults. toJson always writes both keys, even when a value is null.
 */
package kz.zenleria.arbuzkz.profile.details.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class UpdateProfileRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateProfileRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "birthDate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): UpdateProfileRequest {
        var name: String? = null
        var birthDate: String? = null
        // Every bit starts set. Bit 0 stands for name and bit 1 for birthDate, and a cleared bit
        // means that key was present in the JSON.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    birthDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: reading both keys clears bits 0 and 1, which leaves 0xfffffffc. With only name
        // present, the mask is 0xfffffffd, so the defaulting constructor runs and birthDate gets
        // its default.
        if (mask == 0xfffffffc.toInt()) {
            return UpdateProfileRequest(
                name = name,
                birthDate = birthDate,
            )
        } else {
            val localConstructor: Constructor<UpdateProfileRequest> =
                this.constructorRef ?: UpdateProfileRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                name,
                birthDate,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateProfileRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("birthDate")
        nullableStringAdapter.toJson(writer, value_.birthDate)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("UpdateProfileRequest").append(')')
        }
    }

    /**
     * Volatile, so a constructor found on one thread is seen by the others. If two threads race,
     * each looks up the same constructor and stores it.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateProfileRequest>? = null
}
