/*
 * Wraps a fragment in a no-argument function that returns that same fragment on every call.
 */
package kz.zenleria.arbuzkz.profile.articles.presentation

import androidx.fragment.app.Fragment

class ArticleWebFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
