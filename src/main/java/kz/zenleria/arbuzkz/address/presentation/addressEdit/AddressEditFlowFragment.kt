/*
 * Hosts the address-edit flow as an edge-to-edge root flow controller with the bottom navigation
 * hidden. Its arguments are read lazily from the fragment bundle and passed into the start screen.
 * The bundle must therefore hold an Args before startDestination is first read.
 */
package kz.zenleria.arbuzkz.address.presentation.addressEdit

import android.os.Build
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.zenleria.arbuzkz.address.presentation.utils.AddressMode
import kz.zenleria.arbuzkz.analytics.AddressSource
import kz.zenleria.arbuzkz.screens.AddressScreens

import unnamed.BaseFlowFragment
import com.github.terrakok.cicerone.Screen
import unnamed.ScreenArgs

class AddressEditFlowFragment : BaseFlowFragment() {

    // The arguments are stored in the bundle under this fragment's class name.
    override val args: Args by lazy {
        val bundle = requireArguments()
        val key = javaClass.name
        // From API 33 the typed getParcelable overload is used, and older versions use the
        // deprecated untyped call.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
        // A missing entry, or one of another type, throws instead of yielding null.
        parcelable as? Args ?: throw IllegalStateException("$this has null arguments")
    }

    override val startDestination: Screen
        get() = AddressScreens.AddressEditScreen(args)

    override val isShowingBottomNavigation = false

    override val isRootFlowController = true

    override val isEdgeToEdge = true

    @Parcelize
    data class Args(
        val source: AddressSource,
        val addressMode: AddressMode
    ) : ScreenArgs()

    companion object {

        const val INIT_LOCATION_RESULT_KEY = "init_location_result_key"
    }

}
