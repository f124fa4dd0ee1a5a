/*
 * A bottom-sheet flow host that reads its Args from the arguments bundle and opens the
 * subscription plans screen with them. The sheet wraps its content height and runs fragment
 * transactions without animation.
 */
package kz.zenleria.arbuzkz.subscription

import android.content.DialogInterface
import android.os.Build
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.analytics.BannerType
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.screens.SubscriptionScreens
import unnamed.FlowBottomSheetFragment
import com.github.terrakok.cicerone.Screen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentTransaction
import unnamed.SizeMode
import unnamed.TransactionAnimator
import unnamed.readParcelable

class SubscriptionFlowFragment : FlowBottomSheetFragment(),
    DialogInterface.OnKeyListener, TransactionAnimator {

    // Arguments are stored in the bundle under the fragment's class name.
    override val args: Args by lazy {
        val bundle = requireArguments()
        val key = javaClass.name
        // API 33 and above use the readParcelable helper. Older versions fall back to the untyped
        // getParcelable.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            readParcelable(bundle, key)
        } else {
            bundle.getParcelable(key)
        }
        // A missing key or a value of another type throws IllegalStateException when args is first
        // read.
        parcelable as? Args ?: throw IllegalStateException("$this has null arguments")
    }

    /**
     * Every field defaults to null, so an empty Args() is valid.
     */
    @Parcelize
    data class Args(
        val source: Source? = null,
        val bannerType: BannerType? = null,
        val promoCode: String? = null,
        val referrer: ProductReferrer? = null,
    ) : ScreenArgs()

    /**
     * The getter builds a new screen from args on each access.
     */
    override val startDestination: Screen get() = SubscriptionScreens.SubscriptionPlansBottomSheetScreen(args)

    override val heightType: SizeMode = SizeMode.WRAP_CONTENT

    override fun applyAnimation(transaction: FragmentTransaction) = Unit

    companion object {
        const val KEY_RESULT = "subscription_result"
    }
}
