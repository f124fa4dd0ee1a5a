/*
 * One toggle entry as consumed by updateAllDate: storage key, type tag and raw value.
 */
package kz.zenleria.arbuzkz.core.featureToggle

interface FeatureToggle {
    val name: String
    val type: String
    val value: Any
}
