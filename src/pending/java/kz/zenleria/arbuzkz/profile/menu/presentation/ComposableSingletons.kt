/*
 * Holds four reusable composable lambdas, one each for the profile-menu header, orders, bonus and
 * menu-item shimmer placeholders. Each lambda takes a Composer and an Int of flags, then either
 * draws its shimmer or skips to the end of its group. The lambdas are kept in internal vars, so
 * the same instances are shared until something reassigns them.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation

import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.MenuItemShimmer
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.ProfileBonusShimmer
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.ProfileHeaderShimmer
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.ProfileOrdersShimmer
import androidx.compose.runtime.Composer
import unnamed.ComposableLambdaImpl

/**
 * Закэшированные composable-лямбды шиммеров меню профиля.
 * Если параметры не изменились и composer в режиме пропуска, группа пропускается.
 */
object `ComposableSingletons$ProfileMenuFragmentKt` {
    /**
     * The header shimmer lambda; the orders, bonus and menu-item lambdas below follow the same
     * branch pattern.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = ComposableLambdaImpl(
        { composer: Composer, i: Int ->
            if ((i and 11) != 2 || !composer.skipping) {
                ProfileHeaderShimmer(null, composer, 0, 1)
            } else {
                // Skipping the group leaves what was already composed in place and advances the
                // composer past this group without calling the shimmer.
                composer.skipToGroupEnd()
            }
        },
        -409838467,
        false,
    )
    internal var lambda_2: Function2<Composer, Int, Unit> = ComposableLambdaImpl(
        { composer: Composer, i: Int ->
            if ((i and 11) != 2 || !composer.skipping) {
                ProfileOrdersShimmer(null, composer, 0, 1)
            } else {
                composer.skipToGroupEnd()
            }
        },
        1002162470,
        false,
    )

    internal var lambda_3: Function2<Composer, Int, Unit> = ComposableLambdaImpl(
        { composer: Composer, i: Int ->
            if ((i and 11) != 2 || !composer.skipping) {
                ProfileBonusShimmer(null, composer, 0, 1)
            } else {
                composer.skipToGroupEnd()
            }
        },
        730107876,
        false,
    )
    internal var lambda_4: Function2<Composer, Int, Unit> = ComposableLambdaImpl(
        { composer: Composer, i: Int ->
            if ((i and 11) != 2 || !composer.skipping) {
                // Draws five menu-item placeholders inside one group, so changing this count
                // changes how many shimmer rows appear.
                repeat(5) {
                    MenuItemShimmer(null, composer, 0, 1)
                }
            } else {
                composer.skipToGroupEnd()
            }
        },
        861897889,
        false,
    )
}
