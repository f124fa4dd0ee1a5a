/*
 * Reads and writes ApiBannerButtonComponent as a JSON object whose only recognized key is
 * component. The inner object is delegated to an adapter for the nested data class. Unknown keys
 * are skipped, a missing component yields a wrapper holding null, and toJson rejects a null
 * wrapper.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApiBannerButtonComponentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiBannerButtonComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("component")

    private val nullableApiBannerButtonComponentDataAdapter: JsonAdapter<ApiBannerButtonComponent.ApiBannerButtonComponentData?>
	  = moshi.adapter(ApiBannerButtonComponent.ApiBannerButtonComponentData::class.java,
	  emptySet(), "component")

    public override fun fromJson(reader: JsonReader): ApiBannerButtonComponent {
	reader.beginObject()
	var component: ApiBannerButtonComponent.ApiBannerButtonComponentData? = null
	while (reader.hasNext()) {
	  when (reader.selectName(options)) {
	    // A repeated component key replaces the earlier value.
	    0 -> component = nullableApiBannerButtonComponentDataAdapter.fromJson(reader)
	    -1 -> {
	      // Unknown name, skip it.
	      reader.skipName()
	      reader.skipValue()
	    }
	  }
	}
	reader.endObject()
	// The type comes from the ApiComponent superclass constructor, not from the JSON.
	return ApiBannerButtonComponent(component = component)
    }

    public override fun toJson(writer: JsonWriter, value_: ApiBannerButtonComponent?) {
	if (value_ == null) {
	  throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	// Only component is serialized, and the inherited type is not written.
	writer.name("component")
	nullableApiBannerButtonComponentDataAdapter.toJson(writer, value_.component)
	writer.endObject()
    }

    public override fun toString(): String =
	  "GeneratedJsonAdapter(ApiBannerButtonComponent)"
}
