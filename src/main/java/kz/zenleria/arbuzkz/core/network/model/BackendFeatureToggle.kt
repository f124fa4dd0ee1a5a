/*
 * A triple of string name, type and value that implements FeatureToggle for toggles decoded from
 * JSON.
 */
package kz.zenleria.arbuzkz.core.network.model

import kz.zenleria.arbuzkz.core.featureToggle.FeatureToggle
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackendFeatureToggle(
    override val name: String,
    override val type: String,
    override val value: String,
) : FeatureToggle
