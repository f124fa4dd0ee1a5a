/*
 * Reads FrequentProductsFragment.Args from the arguments bundle under the fragment's class name,
 * using EH.D on API 33 and later and Bundle.getParcelable before that. A missing entry, or one of
 * another type, throws IllegalStateException with the fragment and " has null arguments";
 * requireArguments throws first when there is no bundle at all.
 */
package kz.zenleria.arbuzkz.profile.frequentproducts.presentation

import android.os.Build
import android.os.Parcelable

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

import unnamed.EH
import unnamed.HR

/**
 * Reads the fragment's arguments, stored under the fragment's class name.
 */
class FrequentProductsFragmentSpecialInlinedGetFragmentArgsClosure( private val fragment: Fragment) : Function0<FrequentProductsFragment.Args> {
    override fun invoke(): FrequentProductsFragment.Args {
        val bundle = fragment.requireArguments()
        val name = fragment.javaClass.name
        val parcelable = if (Build.VERSION.SDK_INT >= 33) EH.D(bundle, name) as Parcelable? else bundle.getParcelable<Parcelable>(
                name)
        return parcelable as? FrequentProductsFragment.Args ?: throw IllegalStateException(HR.k(fragment,
                " has null arguments"))
    }
}
