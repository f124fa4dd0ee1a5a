/*
 * Declares a single no-argument callback, uiEventHandled, that implementing classes must provide.
 */
package kz.zenleria.arbuzkz.main

public interface UIActionDisappearedRouter {
    public fun uiEventHandled()
}
