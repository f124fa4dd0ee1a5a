/*
 * Serializable holder of layers, each a map from names to raw JSON values.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class LayerMetadata(
    val layers: List<Map<String, JsonElement>>
)
