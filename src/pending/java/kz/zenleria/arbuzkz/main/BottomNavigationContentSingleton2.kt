/*
 * Draws the favourites tab icon for an animated selected flag. When selected it uses a dedicated
 * drawable and a fixed colour; otherwise it uses the tab's own icon, tinted from the ambient
 * content colour and content alpha. The title resource doubles as the icon's content description.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.R
import androidx.compose.animation.AnimatedContentScope
import unnamed.ColorPalette
import androidx.compose.runtime.Composer
import unnamed.ContentAlphaLocal
import unnamed.ContentColorLocal
import unnamed.IconKt
import unnamed.PainterResources
import unnamed.StringResources

internal object BottomNavigationContentSingleton2 :
    Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, selected: Boolean, c: Composer, changed: Int) {
        val painter = PainterResources.painterResource(
            if (selected) R.drawable.icons_category_fav_selected else
            TabBarItems.TabFavorites.icon,
            c, 0)
        val title = StringResources.stringResource(TabBarItems.TabFavorites.title, arrayOf<Any>(), c)
        val composer = c as Composer
        // The tint branch sits in its own replace group because the composition-local reads happen
        // only on the unselected path.
        composer.startReplaceGroup(-399684271)
        val tint: Long
        if (selected) {
            tint = ColorPalette.favoriteSelectedColor
        } else {
            val contentColor = (composer.consume(ContentColorLocal.key) as ColorPalette).value
            // The unselected tint is built by copyWithAlpha from the local content alpha and the
            // local content colour, so it follows whatever values surround the icon.
            tint = ColorPalette.copyWithAlpha((composer.consume(ContentAlphaLocal.key) as Number).toFloat(), contentColor)
        }
        composer.end(false)
        IconKt.icon(painter, title, null, tint, composer, 8, 4)
    }
}
