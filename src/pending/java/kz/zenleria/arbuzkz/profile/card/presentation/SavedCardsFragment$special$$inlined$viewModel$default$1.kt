/*
 * Returns the fragment captured at construction, unchanged, on every invoke; it takes no arguments
 * and creates nothing.
 */
package kz.zenleria.arbuzkz.profile.card.presentation

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class `SavedCardsFragment$special$$inlined$viewModel$default$1`(
    private val `$this_viewModel`: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return `$this_viewModel`
    }
}
