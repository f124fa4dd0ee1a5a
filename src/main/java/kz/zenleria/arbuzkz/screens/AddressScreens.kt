/*
 * Collects the public address screens that the router navigates to. Each class or object
 * implements FragmentScreen or DialogScreen through Kotlin interface delegation. An internal
 * delegate supplies the key, locates the fragment and packs the arguments. The wrapper classes
 * only pick the delegate and pass the typed Args along as ScreenArgs.
 */
package kz.zenleria.arbuzkz.screens

import kz.zenleria.arbuzkz.address.presentation.addressEdit.AddressEditFlowFragment
import kz.zenleria.arbuzkz.address.presentation.addressSelector.AddressSelectorBottomSheetFragment
import kz.zenleria.arbuzkz.address.presentation.suggestionList.SuggestionListFragment

import unnamed.DialogScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

object AddressScreens {
    class AddressEditScreenFlowScreen(args: AddressEditFlowFragment.Args) : FragmentScreen by AddressEditScreenFlowScreenDelegate(
        arg = args
    )

    class AddressSelectorBottomSheetScreen(args: AddressSelectorBottomSheetFragment.Args) : DialogScreen by AddressSelectorBottomSheetScreenDelegate(
        arg = args
    )

    class AddressSuggestionListScreen(args: SuggestionListFragment.Args) : DialogScreen by AddressSuggestionListScreenDelegate(
        arg =  args
    )

    /**
     * Because this is an object, one delegate instance with no arguments and a clearContainer
     * value of false is shared by every navigation to it.
     */
    object CheckoutAddressInformationBottomSheetScreen : DialogScreen by CheckoutAddressInformationBottomSheetScreenDelegate()

    /**
     * Takes the same Args type as the flow screen, but its delegate creates AddressEditFragment
     * rather than AddressEditFlowFragment.
     */
    class AddressEditScreen(args: AddressEditFlowFragment.Args) : FragmentScreen by AddressEditScreenDelegate(arg = args)



}
