/*
 * Declares a single no-argument callback, onTabReselected, that implementing classes must provide.
 */
package kz.zenleria.arbuzkz.main

public interface TabIconReselectHandler {
    public fun onTabReselected()
}
