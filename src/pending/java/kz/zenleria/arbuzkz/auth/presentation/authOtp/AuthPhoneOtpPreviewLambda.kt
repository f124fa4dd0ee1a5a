/*
 * Renders the OTP screen with fixed sample data inside one box layout node that has a background
 * color. It builds a background modifier and a box measure policy, then emits a reusable UI node.
 * It sets the node's measure policy, composition locals, key hash and modifier, calls
 * AuthPhoneOTPScreen as the node's content, and then closes the node. Events from the screen go to
 * a handler that does nothing, and the whole body is skipped when the change flags and composer
 * allow it.
 */
package kz.zenleria.arbuzkz.auth.presentation.authOtp

import unnamed.FoundationA as a
import unnamed.FoundationLayoutC as c

import unnamed.AlignmentCompanion
import unnamed.BoxKt
import unnamed.BrushKt
import unnamed.ColorUtils
import unnamed.ComposeNodeHelper
import unnamed.ComposeUiNode
import androidx.compose.runtime.Composer
import unnamed.ComposerSetter
import unnamed.ComposerUpdate
import unnamed.Shapes
import unnamed.end
import unnamed.isSkipping

internal object AuthPhoneOtpPreviewLambda : Function2<Composer, Int, Unit> {

    /**
     * Accepts every event and drops it, so input in the sample screen causes no state change or
     * navigation.
     */
    private fun ignoreEvent(event: AuthPhoneOtpIntents.Event) {
    }

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Same skip rule as the back icon: masked flags other than 0b10, or a composer that is not
        // skipping, mean the body runs again.
        if ((changed and 0b1011) != 0b10 || !(composer as Composer).isSkipping()) {
            ColorUtils.color(0xFFFFFFFF)
            ColorUtils.color(0xFFFCFCFC)
            ColorUtils.color(0xFFF5F5F5)
            ColorUtils.color(0xFFE6E6E6)
            ColorUtils.color(0xFFBDBDBD)
            // appColorBackground30 is the color here that is kept; it fills the background
            // modifier below.
            val appColorBackground30 = ColorUtils.color(0xFF828282)
            ColorUtils.color(0xFF919699)
            ColorUtils.color(0xFF4F4F4F)
            ColorUtils.color(0xFF333333)
            ColorUtils.color(0xFFFFFFFF)
            ColorUtils.color(0xFF000000)
            ColorUtils.color(0xFFF6FCF7)
            ColorUtils.color(0xFFEEFAEF)
            ColorUtils.color(0xFFD4F2D6)
            ColorUtils.color(0xFFA9E4AC)
            ColorUtils.color(0xFF68CC6E)
            ColorUtils.color(0xFF53C95A)
            ColorUtils.color(0xFF3E9743)
            ColorUtils.color(0xFF29652D)
            ColorUtils.color(0xFF193C1B)
            ColorUtils.color(0xFFFFFBEF)
            ColorUtils.color(0xFFFFFBEF)
            ColorUtils.color(0xFFFFF4D6)
            ColorUtils.color(0xFFFEE9AE)
            ColorUtils.color(0xFFF8C94F)
            ColorUtils.color(0xFFFED362)
            ColorUtils.color(0xFFF0AE2E)
            ColorUtils.color(0xFF7F6931)
            ColorUtils.color(0xFF4D401D)
            ColorUtils.color(0xFF9085FF)
            ColorUtils.color(0xFFF66CF0)
            ColorUtils.color(0xFFD188F4)
            ColorUtils.color(0xFFD9D9D9)
            ColorUtils.color(0xFFE7E7FF)
            ColorUtils.color(0xFF1E1E1E)
            ColorUtils.color(0xFFF57D40)
            ColorUtils.color(0xFFFD4438)
            ColorUtils.color(0xFFFD4438)
            ColorUtils.color(0xFF064852)
            BrushKt.gradientOf(0xFF14C65B, 0xFFC1D059, 0x4D3C3C43)
            BrushKt.gradientTo(0x1A46C8E0, 0x1A52D878, 0xFF036BB9)
            ColorUtils.color(0xFF00C57F)
            // Combines c.c, that color and the default shape into the modifier that is later
            // materialized onto the node.
            val background30 = a.b(
                c.c,
                appColorBackground30,
                Shapes.defaultShape,
            )
            // Box layout built from boxAlignment and false; it becomes the node's measure policy.
            val measurePolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.boxAlignment, false)
            // Emits the layout node that hosts the previewed screen
            val composerImpl = composer as Composer
            // The key hash and composition-local map are read before the node starts, so they
            // describe the current position in the composition.
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val modifier = ComposeNodeHelper.materializeModifier(composer, background30)
            val factory = ComposeUiNode.constructor
            val applier = composerImpl.applier
            // On first composition the composer is inserting, so a new node is created from the
            // factory; on recomposition the existing node is reused instead.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(factory) else composerImpl.useNode()
            ComposerSetter.set(composer, measurePolicy, ComposeUiNode.setMeasurePolicy)
            ComposerSetter.set(composer, localMap, ComposeUiNode.setCompositionLocalMap)
            val setBlock = ComposeUiNode.setCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged recomposition skips the update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ComposerUpdate.updateCompoundKeyHash(keyHash, composerImpl, keyHash, setBlock)
            }
            ComposerSetter.set(composer, modifier, ComposeUiNode.setModifier)
            // An 11-digit sample number shown as the phone.
            val phone1 = "77777777777"
            // The screen becomes the node's child. It gets sample UiData with code "1234" and
            // timer "00:00", the no-op handler, and 48 as its change flags.
            AuthPhoneOTPScreen(
                AuthPhoneOtpIntents.UiData(
                    phone = phone1,
                    otpValue = "1234",
                    timeoutString = "00:00",
                    waitingTimeout = false,
                    loading = false,
                ),
                this::ignoreEvent,
                composer,
                48
            )
            // Closes the node opened by startReusableNode; leaving it out would leave the
            // composer's groups unbalanced.
            composerImpl.end(true)
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}
