/*
 * Watches the activity's decor view for an added SplashScreenView, then computes system window
 * insets for the splash's root view. After that it clears the decor view's hierarchy listener, so
 * no later child additions reach it.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.window.SplashScreenView
import kz.zenleria.arbuzkz.main.TabBarActivity

class SplashScreenHierarchyListener(
    val host: SplashHost,
    val activity: TabBarActivity
) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is SplashScreenView) {
            val splashView: SplashScreenView = child

            val builder = InsetsBuilderHolder.newBuilder()
            val insets = builder.build()

            // The frame is the out-parameter for the local insets.
            val frame = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            val result = splashView.rootView.computeSystemWindowInsets(insets, frame)

            // The emptiness check is evaluated but its result is not used.
            if (result === insets) {
                frame.isEmpty
            }

            val decorView = activity.window.decorView as ViewGroup
            // Removing the listener stops this check from running for any later view added to the
            // decor view.
            decorView.setOnHierarchyChangeListener(null)
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
    }
}
