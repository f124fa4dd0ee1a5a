/*
 * Reads and writes an ApiMegaBannerComponent as a JSON object with one key, "component", and hands
 * the nested value to an adapter obtained from the Moshi instance. During fromJson a bit mask
 * records whether that key appeared. If the key appeared, the class's regular constructor is
 * called. If not, a reflective constructor that takes the mask is looked up, cached in
 * constructorRef and invoked, so the class's own default for component applies. toJson always
 * writes the key, even when the nested value is null.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiMegaBannerComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMegaBannerComponent>() {

    /**
     * selectName returns 0 for "component" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("component")

    private val nullableApiMegaBannerCompactComponentAdapter: JsonAdapter<ApiMegaBannerComponent.ApiMegaBannerCompactComponent?> =
        moshi.adapter<ApiMegaBannerComponent.ApiMegaBannerCompactComponent?>(
            ApiMegaBannerComponent.ApiMegaBannerCompactComponent::class.java,
            emptySet(),
            "component"
        )

    /**
     * Volatile makes a constructor cached by one thread visible to others; if two threads race,
     * the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<ApiMegaBannerComponent>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiMegaBannerComponent)"

    override fun fromJson(reader: JsonReader): ApiMegaBannerComponent {
        reader.beginObject()

        var component: ApiMegaBannerComponent.ApiMegaBannerCompactComponent? = null
        // Bit 0 set means "component" has not been seen yet; -1 sets every bit.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    component = nullableApiMegaBannerCompactComponentAdapter.fromJson(reader)
                    // Clearing bit 0 turns the mask into 0xfffffffe (-2), even when the JSON value
                    // is null, so an explicit null stays null instead of taking the default.
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"component": null} leaves mask at -2 and takes this branch with null, while {}
        // keeps mask at -1 and goes to the reflective path.
        return if (mask == 0xfffffffe.toInt()) {
            ApiMegaBannerComponent(
                component = component
            )
        } else {
            // Absent properties: use the synthetic constructor so Kotlin defaults apply
            val localConstructor: Constructor<ApiMegaBannerComponent> = this.constructorRef ?:
                ApiMegaBannerComponent::class.java.getDeclaredConstructor(
                    ApiMegaBannerComponent.ApiMegaBannerCompactComponent::class.java,
                    Integer::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Moshi uses the mask to choose defaults for the parameters whose bits are still set;
            // null fills the marker parameter.
            localConstructor.newInstance(
                component,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiMegaBannerComponent?) {
        // Null values are rejected here; callers that must write null wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("component")
        nullableApiMegaBannerCompactComponentAdapter.toJson(writer, value_.component)

        writer.endObject()
    }
}
