/*
 * Composable body that renders a badge count as its decimal string in the badge text colour. The
 * animated-content scope and the change flags it receives are not used.
 */
package kz.zenleria.arbuzkz.main

import androidx.compose.animation.AnimatedContentScope
import unnamed.ColorPalette
import androidx.compose.runtime.Composer
import unnamed.TextComposable

internal object BottomNavigationContentSingleton1 :
    Function4<AnimatedContentScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, count: Int, c: Composer, changed: Int) {
        // Only the text, the colour and the composer vary; every other positional argument is
        // passed as a fixed value.
        TextComposable.text(
            count.toString(), null, ColorPalette.badgeTextColor, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, c, 384, 0, 131066
        )
    }
}
