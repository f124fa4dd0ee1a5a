/*
 * Keeps one composable lambda that draws the back arrow icon, created once and stored in this
 * object instead of being rebuilt each time it is used.
 */
package kz.zenleria.arbuzkz.profile.referral.presentation

import kz.zenleria.arbuzkz.R
import unnamed.ComposableLambdaInstance
import unnamed.IconComposables
import unnamed.PainterResources
import androidx.compose.runtime.Composer

object ComposableSingletonsReferralProgramFragment {

    // Back arrow icon content
    internal var lambda_1: Function2<Composer, Int, Unit> = ComposableLambdaInstance({
            composer: Composer, i: Int ->
        if (i and 11 != 2 || !(composer as Composer).skipping) {
            IconComposables.icon(
                PainterResources.painterResource(R.drawable.icons_system_back, composer, 0),
                null,
                null,
                0L,
                composer,
                56,
                12
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }, 96583682, false)

}
