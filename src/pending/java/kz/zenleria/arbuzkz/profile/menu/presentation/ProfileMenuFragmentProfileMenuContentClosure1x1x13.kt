/*
 * Draws the SecurityDisclaimerComponent item of the profile menu list. Its callback copies a given
 * string to the clipboard and shows a toast that joins a localized label with the copied text. The
 * label is resolved during composition and captured by the callback.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation

import unnamed.FoundationLayoutA as a
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.SecurityDisclaimerComponent
import unnamed.ClipPayload
import unnamed.ClipboardHost
import unnamed.ClipboardWriter
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.isSkipping

/**
 * Needs a clipboard host that also implements ClipboardWriter, because the callback casts it to
 * that type.
 */
internal class ProfileMenuFragmentProfileMenuContentClosure1x1x13(
    private val clipboardManager: ClipboardHost,
    private val fragment: ProfileMenuFragment,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x51) == 16 && (composer as Composer).isSkipping()) {
            // On a skip, no string lookup runs and no new callback is built, so the old callback
            // stays in use.
            composer.skipToGroupEnd()
        } else {
            // The label is looked up with the composer while composing. The click callback then
            // reuses this text and does no resource lookup of its own.
            val s = StringResources.getString(RateTextKeys.ReferralLinkCopied, arrayOf<Any>(), composer)
            val modifier = a.j(Modifier, 16f)
            // Copied into locals so the lambda below captures the host and fragment values
            // directly.
            val clipboardHost = this.clipboardManager
            val profileMenuFragment = this.fragment
            // The callback runs once per event from the component. It first writes the clipboard,
            // then shows the toast.
            SecurityDisclaimerComponent(modifier, { email: String ->
                (clipboardHost as ClipboardWriter).setText(ClipPayload(email))
                // For a label L and the string a@b, the toast reads "L: a@b". The value 1 is
                // passed to showToast as given.
                profileMenuFragment.showToast(s + ": " + email, 1)
            }, composer, 6, 0)
        }
    }
}
