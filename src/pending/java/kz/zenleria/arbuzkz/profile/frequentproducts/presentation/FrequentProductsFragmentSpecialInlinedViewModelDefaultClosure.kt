/*
 * Returns the fragment it was built with, the same instance on every call.
 */
package kz.zenleria.arbuzkz.profile.frequentproducts.presentation

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

class FrequentProductsFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : Lambda(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
