/*
 * Draws the ProfileBirthdayBannerComponent row of the profile menu list through the fragment's
 * ProfileItemComponent, using the shared onAction callback for its actions.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileBirthdayBannerComponent
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.OrderSuccessScope
import unnamed.isSkipping

/**
 * The fragment and callback are captured once, and every composition of this item reads them.
 */
internal class ProfileMenuFragmentProfileMenuContentClosure1x1x5(
    private val fragment: ProfileMenuFragment,
    private val onAction: Function1<OrderSuccessScope, Unit>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x51) == 16 && (composer as Composer).isSkipping()) {
            // On a skip, the banner row keeps its earlier output and no component call runs.
            composer.skipToGroupEnd()
        } else {
            // The banner model is an object reference, so the same instance is passed on each
            // pass.
            this.fragment.ProfileItemComponent(ProfileBirthdayBannerComponent, this.onAction, composer, 518)
        }
    }
}
