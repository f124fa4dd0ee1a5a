/*
 * Builds Cicerone screen objects for the profile menu's destinations, one for each fragment or
 * dialog that can be opened. Each screen implements FragmentScreen or DialogScreen by delegation,
 * so its members come from the object after by. ProfileMenuFragmentScreen and
 * ProfileMenuDialogScreen hold a fragment class, optional args and a constructor reference. When
 * the navigator asks for the fragment, they call the constructor and, if args are present, store
 * them in a Bundle under the class name. That same class name is also the screen key, so the
 * screen key and the argument key always agree.
 */
package kz.zenleria.arbuzkz.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import kz.zenleria.arbuzkz.common.presentation.components.CommonInputBottomSheetFragment
import kz.zenleria.arbuzkz.developer.presentation.DeveloperOptionsFragment
import kz.zenleria.arbuzkz.order.list.OrdersFragment
import kz.zenleria.arbuzkz.order.presentation.details.ChangeDeliveryDateFragment
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment
import kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.presentation.OrderDetailsPaymentBottomSheet
import kz.zenleria.arbuzkz.profile.articles.presentation.ArticleWebFragment
import kz.zenleria.arbuzkz.profile.contacts.presentation.ContactsFragment
import kz.zenleria.arbuzkz.profile.details.presentation.ProfileInfoFragment
import kz.zenleria.arbuzkz.profile.frequentproducts.presentation.FrequentProductsFragment
import kz.zenleria.arbuzkz.profile.locale.presentation.LocaleFragment
import kz.zenleria.arbuzkz.profile.referral.presentation.ReferralProgramFragment
import unnamed.DialogScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs

/**
 * The screens reached from the profile menu (also opened from orders, checkout, home and the
 * catalog). Each puts its args in the fragment's arguments under the fragment's class name, where
 * the fragment reads them back.
 */
object ProfileMenuScreens {

    /**
     * A class, so each navigation builds a new instance that carries its own args; the object
     * screens below are single instances that take no args.
     */
    class OrdersScreen(args: OrdersFragment.Args) :
        FragmentScreen by ProfileMenuScreensOrdersScreenSpecialInlinedFragmentScreenArgDefaultClosure(false, args)

    class OrderDetailsScreen(args: OrderDetailsFragment.Args) :
        FragmentScreen by ProfileMenuScreensOrderDetailsScreenSpecialInlinedFragmentScreenArgDefaultClosure(false, args)

    class OrderDetailsPaymentDialogScreen(args: OrderDetailsPaymentBottomSheet.Args) :
        DialogScreen by ProfileMenuScreensOrderDetailsPaymentDialogScreenSpecialInlinedDialogScreenArgDefaultClosure(false, args)

    class ProfileInfoScreen(args: ProfileInfoFragment.Args) :
        FragmentScreen by ProfileMenuScreensProfileInfoScreenSpecialInlinedFragmentScreenArgDefaultClosure(false, args)

    class ReferralScreen(args: ReferralProgramFragment.Args) :
        FragmentScreen by ProfileMenuScreensReferralScreenSpecialInlinedFragmentScreenArgDefaultClosure(false, args)

    object SavedCardScreen :
        FragmentScreen by ProfileMenuScreensSavedCardScreenSpecialInlinedFragmentScreenDefaultClosure(false)

    /**
     * Every ArticleScreen gets the same screen key whatever its args, because
     * ProfileMenuFragmentScreen takes the key from the fragment class alone.
     */
    class ArticleScreen(args: ArticleWebFragment.Args) :
        FragmentScreen by ProfileMenuFragmentScreen(ArticleWebFragment::class.java, args, ::ArticleWebFragment)

    class FrequentlyPurchasedScreen(args: FrequentProductsFragment.Args) :
        FragmentScreen by ProfileMenuFragmentScreen(FrequentProductsFragment::class.java, args, ::FrequentProductsFragment)

    /**
     * With null args, createFragment leaves the fragment's arguments as the constructor set them,
     * so ContactsFragment gets no Bundle from this screen.
     */
    object ContactsScreen :
        FragmentScreen by ProfileMenuFragmentScreen(ContactsFragment::class.java, null, ::ContactsFragment)

    object LocaleScreen :
        FragmentScreen by ProfileMenuFragmentScreen(LocaleFragment::class.java, null, ::LocaleFragment)

    object DevelopersScreen :
        FragmentScreen by ProfileMenuFragmentScreen(DeveloperOptionsFragment::class.java, null, ::DeveloperOptionsFragment)

    /**
     * Dialog screens build their fragment through createDialog rather than createFragment, and
     * their args are bundled in the same way.
     */
    class CommonInputScreen(args: CommonInputBottomSheetFragment.Args) :
        DialogScreen by ProfileMenuDialogScreen(CommonInputBottomSheetFragment::class.java, args, ::CommonInputBottomSheetFragment)

    class ChangeDeliveryDateScreen(args: ChangeDeliveryDateFragment.Args) :
        DialogScreen by ProfileMenuDialogScreen(ChangeDeliveryDateFragment::class.java, args, ::ChangeDeliveryDateFragment)
}

/** A screen pushed into the flow's container: [create] makes the fragment, [arg] goes in its arguments. */
internal class ProfileMenuFragmentScreen(
    private val fragmentClass: Class<out Fragment>,
    private val arg: ScreenArgs?,
    private val create: () -> Fragment,
    override val clearContainer: Boolean = false,
) : FragmentScreen {
    /**
     * Taken from Class.name, so all instances of one screen class share a key; for a nested class
     * the name contains a dollar sign, as in Outer$Inner, and the fragment must read its args
     * under exactly that string.
     */
    override val screenKey: String get() = fragmentClass.name

    /**
     * The factory parameter is not used: each call makes a new fragment through create. Assigning
     * arguments replaces any Bundle that create set, and bundleOf throws IllegalArgumentException
     * if the runtime type of arg is one a Bundle cannot hold.
     */
    override fun createFragment(factory: FragmentFactory): Fragment =
        create().apply { if (arg != null) arguments = bundleOf(screenKey to arg) }
}

/** A screen shown as a dialog: [create] makes the dialog fragment, [arg] goes in its arguments. */
internal class ProfileMenuDialogScreen(
    private val fragmentClass: Class<out DialogFragment>,
    private val arg: ScreenArgs?,
    private val create: () -> DialogFragment,
    override val clearContainer: Boolean = false,
) : DialogScreen {
    override val screenKey: String get() = fragmentClass.name

    /**
     * Works like createFragment: each call makes a new dialog fragment, the factory goes unused,
     * and args are bundled under the class name.
     */
    override fun createDialog(factory: FragmentFactory): DialogFragment =
        create().apply { if (arg != null) arguments = bundleOf(screenKey to arg) }
}
