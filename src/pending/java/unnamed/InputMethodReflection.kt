/*
 * Reads and clears InputMethodManager internals through three supplied Field handles, exposed as
 * extension overrides. An IllegalAccessException never escapes: the clear reports it as false and
 * the reads report it as null.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import java.lang.reflect.Field

class InputMethodReflection(
    val hField: Field,
    val servedViewField: Field,
    val nextServedViewField: Field
) : InputMethodAccessor() {
    override fun InputMethodManager.clearNextServedView(): Boolean {
        return try {
            nextServedViewField.set(this, null)
            true
        } catch (ignored: IllegalAccessException) {
            // ignored
            false
        }
    }

    override fun InputMethodManager.getHFieldValue(): Any? = try {
        hField.get(this)
    } catch (ignored: IllegalAccessException) {
        null
    }

    override fun InputMethodManager.getServedView(): View? = try {
        // A stored value that is not a View raises ClassCastException on this cast, and that also
        // maps to null.
        servedViewField.get(this) as View?
    } catch (ignored: IllegalAccessException) {
        null
    } catch (ignored: ClassCastException) {
        null
    }
}
