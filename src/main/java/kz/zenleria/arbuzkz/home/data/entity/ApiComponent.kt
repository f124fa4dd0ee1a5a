/*
 * Sealed base whose subclasses each carry one ApiComponentType tag.
 */
package kz.zenleria.arbuzkz.home.data.entity

sealed class ApiComponent(val type: ApiComponentType)
