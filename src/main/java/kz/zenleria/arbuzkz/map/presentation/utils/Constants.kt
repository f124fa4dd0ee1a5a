/*
 * Holds the map page's asset URL and a JavaScript bridge name.
 */
package kz.zenleria.arbuzkz.map.presentation.utils

object Constants {
    const val MAP_FILE_LOCATION = "file:///android_asset/map.html"
    const val ANDROID_INTERFACE = "androidInterface"
}
