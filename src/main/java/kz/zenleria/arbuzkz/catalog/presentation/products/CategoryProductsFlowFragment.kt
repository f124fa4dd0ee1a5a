/*
 * Shows the category products screen in its own root flow, without bottom navigation or
 * edge-to-edge layout, using default transition animations. The start screen is built from
 * arguments read from this fragment's bundle.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import android.os.Build
import android.os.Parcelable
import kz.zenleria.arbuzkz.screens.CatalogScreens
import unnamed.AnimationDefaults
import unnamed.BaseFlowFragment
import androidx.core.os.BundleCompat
import unnamed.FlowController
import com.github.terrakok.cicerone.Screen
import androidx.fragment.app.FragmentTransaction

class CategoryProductsFlowFragment : BaseFlowFragment(), FlowController {

    override val isRootFlowController = true

    override val isShowingBottomNavigation = false

    override val isEdgeToEdge = false

    override fun applyAnimation(animation: FragmentTransaction) {
        AnimationDefaults.applyTo(animation)
    }

    // Arguments are stored in the bundle under the fragment's class name
    override val args: CategoryProductsFragment.Args by lazy {
        val bundle = requireArguments()
        val name = javaClass.name
        // On API 33 and up the typed BundleCompat lookup is used. Older releases fall back to the
        // deprecated untyped getParcelable.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            BundleCompat.getParcelable(bundle, name, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(name)
        }
        // Both a missing entry and a parcelable of another type end in IllegalStateException.
        parcelable as? CategoryProductsFragment.Args ?: error("$this has null arguments")
    }

    /**
     * Each access builds a new screen, but the lazy args are read from the bundle only once.
     */
    override val startDestination: Screen
        get() = CatalogScreens.CategoryProductsScreen(args)
}
