/*
 * Shows a Compose promo dialog for a Discount passed in the fragment arguments. It uses the
 * birthday layout when the promocode equals BIRTHDAY and the generic layout otherwise. newInstance
 * packs a DiscountDialogLauncher into the arguments bundle. The composable reads each value back
 * once, shows the chosen layout (both close through dismiss) and logs a PromocodePopup analytics
 * event. Every dismissal posts an empty fragment result under DISCOUNT_RESULT_KEY, so the host
 * learns that the dialog closed.
 */
package kz.zenleria.arbuzkz.main.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.main.dialog.layout.BirthdayDiscountContent
import kz.zenleria.arbuzkz.main.dialog.layout.DiscountContent
import kz.zenleria.arbuzkz.main.entity.DiscountDialogLauncher
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.user.domain.UserRepository
import org.koin.android.ext.android.inject
import unnamed.BaseComposeDialogFragment

/**
 * Диалог поздравления с днём рождения или уведомления о новом промо
 * используем не [DialogFragment], а кастомную обёртку над ним
 */
class DiscountDialogFragment : BaseComposeDialogFragment(0) {

    override lateinit var args: Nothing

    override lateinit var viewmodel: Nothing

    /**
     * Resolved lazily through Koin on first access, which happens only inside the analytics effect
     * when it reads the user id.
     */
    private val userRepository: UserRepository by inject()

    @androidx.compose.runtime.Composable
    override fun ComposeScreenContent() {
        DiscountDialogContent()
    }

    @androidx.compose.runtime.Composable
    @Suppress("LongMethod")
    private fun DiscountDialogContent() {
        // remember keeps the parsed value across recompositions, so the bundle is unparcelled once
        // while this content stays composed. API 33 and above uses the type-checked getParcelable
        // overload and older versions use the deprecated one. Both return null when the key is
        // missing.
        val discount: Discount? = remember {
            with(requireArguments()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(BUNDLE_KEY_DISCOUNT, Discount::class.java)
                } else {
                    @Suppress("Deprecation")
                    getParcelable(BUNDLE_KEY_DISCOUNT)
                }
            }
        }

        // A missing source stays null and goes into the analytics event as is.
        val source: Source? = remember {
            with(requireArguments()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(BUNDLE_KEY_SOURCE, Source::class.java)
                } else {
                    @Suppress("Deprecation")
                    getParcelable(BUNDLE_KEY_SOURCE)
                }
            }
        }
        val referrer: ProductReferrer? = remember {
            with(requireArguments()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(BUNDLE_KEY_REFERRER, ProductReferrer::class.java)
                } else {
                    @Suppress("Deprecation")
                    getParcelable(BUNDLE_KEY_REFERRER)
                }
            }
        }
        // getString yields null and getBoolean yields false when newInstance stored no value under
        // the key.
        val userName = remember { requireArguments().getString(BUNDLE_KEY_USERNAME) }
        val isBirthDateToday = remember { requireArguments().getBoolean(BUNDLE_KEY_IS_BIRTHDATE_TODAY) }
        // A discount with promocode "BIRTHDAY" gets the birthday layout. A null discount also
        // fails this check, so DiscountContent receives null.
        if (discount?.promocode == BIRTHDAY_PROMO) {
            BirthdayDiscountContent(
                discount = discount,
                userName = userName,
                isBirthdayToday = isBirthDateToday,
                onDismiss = ::dismiss,
            )
        } else {
            DiscountContent(
                discount = discount,
                onDismiss = ::dismiss,
            )
        }

        // The key is a remembered value that never changes, so the event is logged once each time
        // this content enters composition. For a null discount it logs promocode "" and isActive
        // false.
        LaunchedEffect(discount) {
            ECommerceKit.log(
                ECommerceEvent.PromocodePopup(
                    userId = userRepository.user.id,
                    promocode = discount?.promocode.orEmpty(),
                    isActive = discount?.active == true,
                    source = source,
                    referrer = referrer,
                )
            )
        }
    }

    /**
     * The result is set before the base dismissal runs. The empty bundle carries no data, so
     * listeners only learn that the dialog was closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        setFragmentResult(DISCOUNT_RESULT_KEY, Bundle())
        super.onDismiss(dialog)
    }

    companion object {

        private const val BIRTHDAY_PROMO = "BIRTHDAY"
        private const val BUNDLE_KEY_DISCOUNT = "bundleKeyDiscount"
        private const val BUNDLE_KEY_SOURCE = "bundleKeySource"
        private const val BUNDLE_KEY_REFERRER = "bundleKeyReferrer"
        private const val BUNDLE_KEY_USERNAME = "bundleKeyUsername"
        /**
         * The stored string differs from the constant's name. Both writing and reading must go
         * through this constant.
         */
        private const val BUNDLE_KEY_IS_BIRTHDATE_TODAY = "bundleKeyBirthday"

        /**
         * Public so that the host can register a result listener under the same key.
         */
        const val DISCOUNT_RESULT_KEY = "discount_result_key"

        /**
         * The bundle keys here must match the keys read in DiscountDialogContent. A key that is
         * not written comes back as null or false.
         */
        fun newInstance(
            params: DiscountDialogLauncher,
        ): DiscountDialogFragment {
            return DiscountDialogFragment().also {
                it.arguments = bundleOf(
                    BUNDLE_KEY_DISCOUNT to params.discount,
                    BUNDLE_KEY_SOURCE to params.source,
                    BUNDLE_KEY_REFERRER to params.referrer,
                    BUNDLE_KEY_USERNAME to params.userName,
                    BUNDLE_KEY_IS_BIRTHDATE_TODAY to params.isBirthdateToday,
                )
            }
        }
    }
}
