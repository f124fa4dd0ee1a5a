/*
 * Models an update-check response: two flags, a title, a message and feature toggles read from the
 * feature_toggles JSON key.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiUpdateCheck(
    val compatible: Boolean,
    val update: Boolean,
    val title: String,
    val message: String,
    @Json(name = "feature_toggles")
    val featureToggles: List<BackendFeatureToggle>,
)
