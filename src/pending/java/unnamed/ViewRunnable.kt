/*
 * Runnable that acts on a view by action code: code 0 calls a helper on the view, the others ask
 * the input method manager to show the soft keyboard.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.stripe.android.stripe3ds2.views.InformationZoneView
import androidx.core.content.ContextCompat

class ViewRunnable(private val view: View, private val action: Int) : Runnable {
    override fun run() {
        // Any code above 2 uses ContextCompat with SHOW_IMPLICIT.
        when (action) {
            0 -> InformationZoneView.b(view)
            // Flag 1 is SHOW_IMPLICIT; action 2 passes 0, no flags.
            1 -> (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 1)
            2 -> view.context.getSystemService(Context.INPUT_METHOD_SERVICE).let { imm ->
                (imm as InputMethodManager).showSoftInput(view, 0)
            }
            else -> ContextCompat.getSystemService(view.context, InputMethodManager::class.java)!!.showSoftInput(view, 1)
        }
    }
}
