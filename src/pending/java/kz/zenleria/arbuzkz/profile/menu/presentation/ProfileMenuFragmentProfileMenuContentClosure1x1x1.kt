/*
 * Draws one item of the profile menu's lazy list, the AuthComponent row, by handing that model and
 * the shared onAction callback to the fragment's ProfileItemComponent.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.AuthComponent
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.OrderSuccessScope
import unnamed.isSkipping

/**
 * Holds the fragment and callback captured when the list was built; each composition of this item
 * reuses them.
 */
internal class ProfileMenuFragmentProfileMenuContentClosure1x1x1(
    private val fragment: ProfileMenuFragment,
    private val onAction: Function1<OrderSuccessScope, Unit>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x51) == 16 && (composer as Composer).isSkipping()) {
            // On a skip, the item's earlier output stays as it is and ProfileItemComponent is not
            // called.
            composer.skipToGroupEnd()
        } else {
            // AuthComponent is an object reference, so every composition passes the same instance;
            // the last argument goes through unchanged.
            this.fragment.ProfileItemComponent(AuthComponent, this.onAction, composer, 518)
        }
    }
}
