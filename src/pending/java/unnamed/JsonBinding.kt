/*
 * Holds the JSON name, Moshi adapter, property, optional constructor parameter and property index
 * for one field.
 */
package unnamed

import com.squareup.moshi.JsonAdapter

data class JsonBinding(
    val jsonName: String,
    val adapter: JsonAdapter<*>,
    val property: JsonProperty,
    val parameter: JsonParameter?,
    val propertyIndex: Int
) {
    /**
     * Prints with the label Binding instead of the class name.
     */
    override fun toString() =
        "Binding(jsonName=$jsonName, adapter=$adapter, property=$property, parameter=$parameter, propertyIndex=$propertyIndex)"
}
