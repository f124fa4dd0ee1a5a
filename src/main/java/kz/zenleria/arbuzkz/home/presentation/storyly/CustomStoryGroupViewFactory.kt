/*
 * Supplies story group views to the Storyly bar: each createView call returns a new plain View
 * built on the stored context.
 */
package kz.zenleria.arbuzkz.home.presentation.storyly

import android.content.Context
import android.view.View
import com.fentavio.storyly.StoryGroupViewFactory

/** Makes the view of one story group ring in the home Storyly bar. */
class CustomStoryGroupViewFactory(private val context: Context) : StoryGroupViewFactory() {
    override fun createView(): View = View(context)
}
