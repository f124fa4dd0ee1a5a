/*
 * Reads and writes ApiBadge as a JSON object by matching keys against a fixed name table and
 * handing each value to a nullable per-type adapter built once from the Moshi instance. fromJson
 * keeps a local slot per property, fills the slots as keys arrive in any order, skips unknown keys
 * and builds the badge only after endObject. toJson writes all eight keys in table order and
 * passes null values to the delegate adapters.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ApiBadgeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiBadge>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the when
     * branches in fromJson, and reordering the names would route values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "customText", "backgroundColor",
	  "textColor", "priority", "basketHidden", "position", "type")

    /**
     * One string adapter is shared by the five string properties, not only text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
	  emptySet(), "text")

    private val nullableListOfApiCustomTextAdapter: JsonAdapter<List<ApiCustomText>?> =
	  moshi.adapter(Types.newParameterizedType(List::class.java, ApiCustomText::class.java),
	  emptySet(), "customText")

    /**
     * javaObjectType asks for the boxed Integer adapter so a JSON null can decode to a null
     * priority. The Boolean adapter below does the same for basketHidden.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
	  emptySet(), "priority")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
	  moshi.adapter(Boolean::class.javaObjectType, emptySet(), "basketHidden")

    public override fun fromJson(reader: JsonReader): ApiBadge {
	reader.beginObject()
	var text: String? = null
	var customText: List<ApiCustomText>? = null
	var backgroundColor: String? = null
	var textColor: String? = null
	var priority: Int? = null
	var basketHidden: Boolean? = null
	var position: String? = null
	var type: String? = null
	// If a key appears twice, the later value overwrites the earlier one.
	while (reader.hasNext()) {
	  // selectName consumes a known key and returns its table index. For an unknown key it returns
	  // -1 and leaves the name unconsumed.
	  when (reader.selectName(options)) {
	    0 -> text = nullableStringAdapter.fromJson(reader)
	    1 -> customText = nullableListOfApiCustomTextAdapter.fromJson(reader)
	    2 -> backgroundColor = nullableStringAdapter.fromJson(reader)
	    3 -> textColor = nullableStringAdapter.fromJson(reader)
	    4 -> priority = nullableIntAdapter.fromJson(reader)
	    5 -> basketHidden = nullableBooleanAdapter.fromJson(reader)
	    6 -> position = nullableStringAdapter.fromJson(reader)
	    7 -> type = nullableStringAdapter.fromJson(reader)
	    -1 -> {
	      // Unknown name, skip it.
	      reader.skipName()
	      // Both the name and its value must be consumed so the reader stays positioned at the
	      // next key.
	      reader.skipValue()
	    }
	  }
	}
	// Keys that never appeared keep their initial null.
	reader.endObject()
	return ApiBadge(
	  text = text,
	  customText = customText,
	  backgroundColor = backgroundColor,
	  textColor = textColor,
	  priority = priority,
	  basketHidden = basketHidden,
	  position = position,
	  type = type
	)
    }

    public override fun toJson(writer: JsonWriter, value_: ApiBadge?) {
	if (value_ == null) {
	  // This adapter writes only non-null badges, so a null must be handled by a wrapping
	  // null-safe adapter.
	  throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	writer.name("text")
	nullableStringAdapter.toJson(writer, value_.text)
	writer.name("customText")
	nullableListOfApiCustomTextAdapter.toJson(writer, value_.customText)
	writer.name("backgroundColor")
	nullableStringAdapter.toJson(writer, value_.backgroundColor)
	writer.name("textColor")
	nullableStringAdapter.toJson(writer, value_.textColor)
	writer.name("priority")
	nullableIntAdapter.toJson(writer, value_.priority)
	writer.name("basketHidden")
	nullableBooleanAdapter.toJson(writer, value_.basketHidden)
	writer.name("position")
	nullableStringAdapter.toJson(writer, value_.position)
	writer.name("type")
	nullableStringAdapter.toJson(writer, value_.type)
	// Every key is written in the same order as the options table, null values included.
	writer.endObject()
    }

    /**
     * Identifies this adapter in Moshi error and debug output.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(ApiBadge)"
}
