/*
 * Empty marker interface; it declares no members for implementers to provide.
 */
package kz.zenleria.arbuzkz.core.ui

interface UiEvent
