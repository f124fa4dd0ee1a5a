/*
 * Type tags matched by updateAllDate: "string", "number" and "bool".
 */
package kz.zenleria.arbuzkz.core.featureToggle

enum class ToggleTypes {
    String, Number, Bool;

    /**
     * The type is fully qualified because the String constant shadows kotlin.String inside this
     * enum.
     */
    val type: kotlin.String = this.name.lowercase()
}
