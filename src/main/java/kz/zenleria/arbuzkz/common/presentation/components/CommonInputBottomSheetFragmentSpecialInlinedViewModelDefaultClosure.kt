/*
 * Returns the wrapped fragment on every invoke, as a zero-argument producer.
 */
package kz.zenleria.arbuzkz.common.presentation.components

import androidx.fragment.app.Fragment

class CommonInputBottomSheetFragmentSpecialInlinedViewModelDefaultClosure(private val f: Fragment): () -> Fragment {
    override fun invoke(): Fragment = f
}
