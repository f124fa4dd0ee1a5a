package kz.zenleria.arbuzkz.checkout.presentation.paymentmethods

import android.os.Build
import android.os.Parcelable

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.c

import kotlinx.parcelize.Parcelize

import unnamed.BaseComposeFragment
import unnamed.ColorPalette2
import unnamed.ComposeNodeHelper
import unnamed.ComposeUtils
import unnamed.ComposerUpdate
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.LazyFactory
import unnamed.ModifierCompanion
import unnamed.Modifier
import unnamed.RateTextKeys
import androidx.compose.runtime.ScopeUpdateScope as RecomposeScope
import unnamed.ScreenArgs
import unnamed.StringResources
import unnamed.TextComposable
import unnamed.TextStyleCopier
import unnamed.TextStyleFactory
import unnamed.TextStyleHolder
import unnamed.TextUnitFactory
import unnamed.AppStartupHelper
import unnamed.BottomSheetContainerScope
import unnamed.ButtonComposables
import unnamed.ParcelableReader

/**
 * Bottom sheet that shows Freedom cashback terms taken from Args and closes on a button press.
 */
class CheckoutFreedomCashbackInfoFragment : BaseComposeFragment(0) {

    override lateinit var viewmodel: Void

    /**
     * Resolved lazily, so a missing or mistyped argument throws only on first read, not when the
     * fragment is created.
     */
    override val args: Args by LazyFactory.b {
        val bundle = requireArguments()
        // Arguments are stored under the fragment's class name
        val name = this.javaClass.name
        val parcelable: Parcelable?
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the untyped getParcelable is deprecated, so a helper reads the value
            // there.
            parcelable = ParcelableReader.s(bundle, name) as Parcelable?
        } else {
            parcelable = bundle.getParcelable(name)
        }
        // A value of any other Parcelable type counts as absent and leads to the exception below.
        val args = if (parcelable !is Args) null else parcelable
        if (args == null) {
            throw IllegalStateException(ComposerUpdate.k(this, " has null arguments"))
        }
        args
    }

    override fun ComposeScreenContent(composer: Composer, i: Int) {
        val impl = composer as ComposerImpl
        impl.U(-698788437)
        CheckoutFreedomCashbackInfoContent(impl, 8)
        // Registers a restart lambda so the screen can recompose alone; i or 1 forces the changed
        // bit on that restart.
        val k: RecomposeScope? = impl.t()
        if (k != null) {
            k.d = { composer1: Composer, _: Int ->
                ComposeScreenContent(composer1, ComposeUtils.U(i or 1))
            }
        }
    }

    fun CheckoutFreedomCashbackInfoContent(composer: Composer, i: Int) {
        val impl = composer as ComposerImpl
        impl.U(-1075407279)
        ComposeNodeHelper.c(null, 0L, 0L, ColorPalette2.Q(1532289316, { bottomSheetContainer: BottomSheetContainerScope, composer1: Composer, i1: Int ->
            val fragment = this@CheckoutFreedomCashbackInfoFragment
            // Nothing changed since the last composition: skip the content
            if ((i1 and 0x51) == 16) {
                val impl2 = composer1 as ComposerImpl
                if (impl2.z()) {
                    impl2.M()
                    return@Q
                }
            }
            val base = ModifierCompanion.a
            // Full width with 24 of top padding; mask 13 leaves the other padding sides at their
            // defaults.
            val headerModifier: Modifier = a.n(c.d(base, 1.0F), 0.0F, 24.0F, 0.0F, 0.0F, 13)
            val cashbackTermsHeader = this@CheckoutFreedomCashbackInfoFragment.args.cashbackTermsHeader
            val ht: TextStyleHolder = ComposeUtils.H()
            TextComposable.b(cashbackTermsHeader, headerModifier, 0L, 0L, null, null, null, 0L, null, TextStyleFactory(5), 0L, 0, false, 0, 0, null,
                ht.b, composer1, 48, 0, 65020)
            val descriptionModifier: Modifier = c.d(a.n(base, 0.0F, 12.0F, 0.0F, 0.0F, 13), 1.0F)
            val cashbackTermsDescription = this@CheckoutFreedomCashbackInfoFragment.args.cashbackTermsDescription
            val ht1: TextStyleHolder = ComposeUtils.H()
            // The description style gets a 16 unit value; mask 16777213 keeps every other field of
            // ht1.m.
            val n = TextUnitFactory.n(16)
            AppStartupHelper.e(descriptionModifier, cashbackTermsDescription, 0,
                TextStyleCopier.c(ht1.m, 0L, n, null, null, null, 0L, 0, 0L, null, null, 16777213), composer1, 6, 4)
            val buttonModifier: Modifier = c.d(a.l(base, 0.0F, 28.0F, 1), 1.0F)
            // Bank clients see the "understood" label, everyone else "thanks"; both buttons just
            // dismiss the sheet.
            val s = StringResources.b(if (this@CheckoutFreedomCashbackInfoFragment.args.isBankClient)
                RateTextKeys.UnderstoodLabel else RateTextKeys.ThanksLabel, arrayOf<Any>(), composer1)
            ButtonComposables.h(buttonModifier, null, null, null, null, null, s, null, false, null, 0, { fragment.dismiss() }, composer1,
                6, 0, 1982)
        }, impl), impl, 3072)
        val k: RecomposeScope? = impl.t()
        if (k != null) {
            k.d = { composer1: Composer, _: Int ->
                CheckoutFreedomCashbackInfoContent(composer1, ComposeUtils.U(i or 1))
            }
        }
    }

    @Parcelize
    data class Args(
        val isBankClient: Boolean,
        val cashbackTermsHeader: String,
        val cashbackTermsDescription: String
    ) : ScreenArgs()
}
