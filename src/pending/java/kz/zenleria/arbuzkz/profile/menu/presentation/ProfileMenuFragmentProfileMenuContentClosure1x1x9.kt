/*
 * Supplies the lazy-list item body that draws the language row of the profile menu through the
 * fragment's ProfileItemComponent, passing the action callback along.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.LanguageComponent

internal class ProfileMenuFragmentProfileMenuContentClosure1x1x9(private val fragment: ProfileMenuFragment, private val onAction: (ProfileMenuAction) -> Unit) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(`$this$item`: LazyItemScope, `$composer`: Composer?, `$changed`: Int) {
        // When the change flags match this mask and the composer reports skipping, the group is
        // skipped and nothing is redrawn.
        if (`$changed` and 81 == 16) {
            if (`$composer`!!.skipping) {
                `$composer`.skipToGroupEnd()
                return
            }
        }
        fragment.ProfileItemComponent(LanguageComponent, onAction, `$composer`, 518)
    }
}
