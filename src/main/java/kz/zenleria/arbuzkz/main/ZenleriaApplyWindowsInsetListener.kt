/*
 * Turns system-bar insets into left, bottom and right margins on the view, then stops the insets
 * from reaching its descendants.
 */
package kz.zenleria.arbuzkz.main

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class ZenleriaApplyWindowsInsetListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowsInset: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = windowsInset.getInsets(WindowInsetsCompat.Type.systemBars())
        (view.layoutParams as FrameLayout.LayoutParams).apply {
            leftMargin = systemBars.left
            bottomMargin = systemBars.bottom
            rightMargin = systemBars.right
            // Reassigning layoutParams requests a new layout so the margins take effect.
            view.layoutParams = this
        }
        // Return CONSUMED so the window insets are not
        // passed down to descendant views.
        return WindowInsetsCompat.CONSUMED
    }
}
