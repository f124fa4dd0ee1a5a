/*
 * Holds a title, an enabled flag and a click callback recast as ClickHandler.
 */
package unnamed

import kotlin.jvm.functions.Function0

class ActionItem(
    title: String,
    val enabled: Boolean,
    onClick: Function0<*>,
) : WorkRequestBase(title, 6) {
    val onClick: ClickHandler = onClick as ClickHandler
}
