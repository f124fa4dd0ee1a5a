/*
 * Draws the article screen's back arrow as a composable function object: unless the composer
 * allows skipping, it loads the back drawable and passes it to the icon call with a fixed tint.
 */
package kz.zenleria.arbuzkz.profile.articles.presentation

import kz.zenleria.arbuzkz.R

import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.IconKt
import unnamed.PainterResources

internal object ArticleWebBackIconLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skip the content when nothing changed since the last composition.
        if ((changed and 0b1011) == 0b0010) {
            val composerImpl = composer as Composer
            // Skipping is checked only when the flags match that pattern; in every other case the
            // icon is drawn.
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val painter = PainterResources.painterResource(R.drawable.icons_system_back, composer, 0)
        val tint = ColorUtils.color(0xFF333333)
        IconKt.icon(painter, null, null, tint, composer, 56, 4)
    }
}
