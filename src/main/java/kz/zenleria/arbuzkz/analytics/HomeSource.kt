/*
 * Entry points to the main page; ViewMainPage reports the chosen object's snake-cased class name.
 */
package kz.zenleria.arbuzkz.analytics

sealed class HomeSource {
    object TabBar : HomeSource()
    object Onboarding : HomeSource()
}
