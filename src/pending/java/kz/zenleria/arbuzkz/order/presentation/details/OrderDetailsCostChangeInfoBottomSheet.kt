package kz.zenleria.arbuzkz.order.presentation.details

import android.os.Build
import android.os.Parcelable
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.c
import kotlinx.parcelize.Parcelize
import unnamed.AlignmentCompanion
import unnamed.Alignments
import unnamed.BaseComposeFragment
import unnamed.BoxLayout
import unnamed.BrushKt
import unnamed.BundleParcelables
import unnamed.ColorUtils
import unnamed.ComposeNodeFactory
import unnamed.ComposeNodeHelper
import unnamed.ComposeNodeSetter
import unnamed.ComposeUiNode
import unnamed.ComposeUtils
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.ComposerSetter
import unnamed.ComposerUpdate
import unnamed.LazyFactory
import unnamed.Modifier
import unnamed.ModifierCompanion
import unnamed.RateTextKeys
import unnamed.RecomposeScope
import unnamed.ScreenArgs
import unnamed.StringResources
import unnamed.TextComposable
import unnamed.TextStyleHolder

class OrderDetailsCostChangeInfoBottomSheet :
    BaseComposeFragment(0) {

    override lateinit var viewmodel: Void

    @Parcelize
    data class Args(val isOverpayment: Boolean) : ScreenArgs(), Parcelable


    // Arguments are stored in the fragment bundle under the fragment's class name
    override val args: Args by LazyFactory.create {
        val bundle = requireArguments()
        val name = javaClass.name
        // From API 33 the typed lookup is used; older releases fall back to the untyped
        // Bundle.getParcelable.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            BundleParcelables.getParcelable(bundle, name) as Parcelable?
        } else {
            bundle.getParcelable(name)
        }
        // A missing entry or one of another type fails fast here instead of rendering a sheet with
        // no mode.
        parcelable as? Args ?: error("$this has null arguments")
    }

    override fun ComposeScreenContent(
        nl: Composer?,
        i: Int
    ) {
        val sl = nl as ComposerImpl
        sl.U(-841376063)
        val isOverpayment = args.isOverpayment
        // Passing 64 marks the argument as static, so the content skips the changed check on
        // isOverpayment.
        OrderDetailsCostInfoBottomSheetContent(isOverpayment, sl, 64)
        val k: RecomposeScope? = sl.t()
        if (null != k) {
            // Registers a restart lambda so recomposition reruns this screen with the same flags,
            // forcing bit 1 on.
            k.d = { nl2: Composer?, i2: Int ->
                ComposeScreenContent(
                    nl2,
                    ComposeUtils.updateChangedFlags(i or 1)
                )
            }
        }
    }

    private fun OrderDetailsCostInfoBottomSheetContent(
        isOverpayment: Boolean,
        nl: Composer?,
        i: Int
    ) {
        val sl = nl as ComposerImpl
        var changed = i
        sl.U(-1675595938)
        // The low three bits describe isOverpayment; when unknown, compare it now and mark 4 if
        // changed, 2 if the same.
        if (changed and 14 == 0) {
            changed = changed or if (sl.h(isOverpayment)) 4 else 2
        }
        // Skipping is allowed only when nothing changed (bits 0xb equal to 2) and the composer can
        // skip; then the previous output is reused.
        if (changed and 0xb xor 2 == 0 && sl.z()) {
            sl.M()
        } else {
            // Fills the full width with 16 of padding around the box.
            val wd: Modifier = a
                .j(c.d(ModifierCompanion.instance, 1.0f), 16)

            val j = BoxLayout.measurePolicy(Alignments.top, AlignmentCompanion.start, sl, 0)
            val i1 = sl.P
            val by = sl.n()
            val wd1: Modifier = ComposeNodeHelper.materializeModifier(sl, wd)
            val b: ComposeNodeFactory = ComposeUiNode.b
            sl.W()
            // While inserting a new node it is created with the factory; otherwise the existing
            // node is reused.
            if (sl.O) {
                sl.m(b)
            } else {
                sl.f0()
            }
            ComposerSetter.set(sl, j, ComposeUiNode.g)
            ComposerSetter.set(sl, by, ComposeUiNode.f)
            val i2: ComposeNodeSetter = ComposeUiNode.i
            // The composite key hash is written on insertion or when it differs from the stored
            // one, keeping state restoration keyed to this position.
            if (sl.O || sl.I() != i1) {
                ComposerUpdate.setCompositeKeyHash(i1, sl, i1, i2)
            }
            ComposerSetter.set(sl, wd1, ComposeUiNode.d)
            val s: String
            if (isOverpayment) {
                // Each branch opens its own group with a distinct key so switching isOverpayment
                // does not mix remembered state between the two texts.
                sl.S(548802938)
                val args = arrayOf<Any>()
                s = StringResources.resolve(RateTextKeys.ProductAdditionalPaymentTitle, args, sl)
                sl.r(false)
            } else {
                sl.S(548899813)
                val args2 = arrayOf<Any>()
                s = StringResources.resolve(RateTextKeys.ProductRefundTitle, args2, sl)
                sl.r(false)
            }
            // Text styles and the color set are rebuilt here; only d6 is taken as the title color,
            // the other colors are produced but unused by this sheet.
            val ht: TextStyleHolder = ComposerUpdate.textStyles(4294967295L, 4294769916L)
            ColorUtils.d(4294309365L)
            ColorUtils.d(4293322470L)
            ColorUtils.d(4290624957L)
            ColorUtils.d(4286743170L)
            ColorUtils.d(4287731353L)
            ColorUtils.d(4283387727L)
            val d6 = ColorUtils.d(4281545523L)
            ColorUtils.d(4294967295L)
            ColorUtils.d(4278190080L)
            ColorUtils.d(4294376695L)
            ColorUtils.d(4293851887L)
            ColorUtils.d(4292145878L)
            ColorUtils.d(4289324204L)
            ColorUtils.d(4285058158L)
            ColorUtils.d(4283681114L)
            ColorUtils.d(4282292035L)
            ColorUtils.d(4280902957L)
            ColorUtils.d(4279843867L)
            ColorUtils.d(4294966255L)
            ColorUtils.d(4294966255L)
            ColorUtils.d(4294964438L)
            ColorUtils.d(4294896046L)
            ColorUtils.d(4294494543L)
            ColorUtils.d(4294890338L)
            ColorUtils.d(4293963310L)
            ColorUtils.d(4286540081L)
            ColorUtils.d(4283252765L)
            ColorUtils.d(4287661567L)
            ColorUtils.d(4294339824L)
            ColorUtils.d(4291922164L)
            ColorUtils.d(4292467161L)
            ColorUtils.d(4293388287L)
            ColorUtils.d(4280163870L)
            ColorUtils.d(4294278464L)
            ColorUtils.d(4294788152L)
            ColorUtils.d(4294788152L)
            ColorUtils.d(4278601810L)
            BrushKt.x(
                4279551579L,
                4290891865L,
                1295793219
            )

            BrushKt.v(
                440846560,
                441636984,
                4278414265L
            )

            ColorUtils.d(4278240639L)
            // Title uses the title style; the trailing 65530 flags leave every other parameter at
            // its default.
            TextComposable.text(s, null, d6, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ht.titleStyle, sl, 0, 0, 65530)

            // Adds 12 above and 24 below the description to separate it from the title and the
            // sheet edge.
            val wd2: Modifier = a
                .n(ModifierCompanion.instance, 0.0f, 12, 0.0f, 24, 5)
            val s1: String
            if (isOverpayment) {
                sl.S(549232660)
                val args3 = arrayOf<Any>()
                s1 = StringResources.resolve(
                    RateTextKeys.ProductAdditionalPaymentDescription,
                    args3,
                    sl
                )
                sl.r(false)
            } else {
                sl.S(549335487)
                val args54 = arrayOf<Any>()
                s1 = StringResources.resolve(RateTextKeys.ProductRefundDescription, args54, sl)
                sl.r(false)
            }
            val ht1: TextStyleHolder = ComposerUpdate.textStyles(4294967295L, 4294769916L)
            ColorUtils.d(4294309365L)
            ColorUtils.d(4293322470L)
            // d40 is the description color; the surrounding values are computed but not used for
            // this text.
            val d40 = ColorUtils.d(4290624957L)
            ColorUtils.d(4286743170L)
            ColorUtils.d(4287731353L)
            ColorUtils.d(4283387727L)
            ColorUtils.d(4281545523L)
            ColorUtils.d(4294967295L)
            ColorUtils.d(4278190080L)
            ColorUtils.d(4294376695L)
            ColorUtils.d(4293851887L)
            ColorUtils.d(4292145878L)
            ColorUtils.d(4289324204L)
            ColorUtils.d(4285058158L)
            ColorUtils.d(4283681114L)
            ColorUtils.d(4282292035L)
            ColorUtils.d(4280902957L)
            ColorUtils.d(4279843867L)
            ColorUtils.d(4294966255L)
            ColorUtils.d(4294966255L)
            ColorUtils.d(4294964438L)
            ColorUtils.d(4294896046L)
            ColorUtils.d(4294494543L)
            ColorUtils.d(4294890338L)
            ColorUtils.d(4293963310L)
            ColorUtils.d(4286540081L)
            ColorUtils.d(4283252765L)
            ColorUtils.d(4287661567L)
            ColorUtils.d(4294339824L)
            ColorUtils.d(4291922164L)
            ColorUtils.d(4292467161L)
            ColorUtils.d(4293388287L)
            ColorUtils.d(4280163870L)
            ColorUtils.d(4294278464L)
            ColorUtils.d(4294788152L)
            ColorUtils.d(4294788152L)
            ColorUtils.d(4278601810L)

            BrushKt.x(4279551579L, 4290891865L, 1295793219)

            BrushKt.v(
                440846560,
                441636984,
                4278414265L
            )

            ColorUtils.d(4278240639L)

            // Passes 48 because the modifier argument is supplied, unlike the title call.
            TextComposable.text(s1, wd2, d40, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ht1.bodyStyle, sl, 48, 0, 65528)

            // Closes the box node opened above; it must pair with the start so the node tree stays
            // balanced.
            sl.r(true)
        }
        val k: RecomposeScope? = sl.t()
        if (null != k) {
            // The restart lambda keeps the captured isOverpayment, so recomposition of this scope
            // shows the same mode.
            k.d = { nl2: Composer?, i3: Int ->
                OrderDetailsCostInfoBottomSheetContent(
                    isOverpayment,
                    nl2,
                    ComposeUtils.updateChangedFlags(i or 1)
                )
            }
        }
    }

}
