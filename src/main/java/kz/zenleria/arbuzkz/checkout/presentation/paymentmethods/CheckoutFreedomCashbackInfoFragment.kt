/*
 * Shows cashback terms in a white panel with rounded top corners: a centered header, a description
 * below it and one button that closes the fragment through dismiss(). All text, and the choice of
 * button label, comes from Args. The lazy args property reads Args from the fragment's argument
 * bundle the first time it is used, so the bundle must be attached before the content is composed.
 * The fragment has no view model, and ComposeScreenContent hands all drawing to
 * CheckoutFreedomCashbackInfoContent.
 */
package kz.zenleria.arbuzkz.checkout.presentation.paymentmethods

import android.os.Build
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.parcelize.Parcelize
import unnamed.AppTypography
import unnamed.BaseComposeFragment
import unnamed.PrimaryButton
import unnamed.RateTextKeys
import unnamed.ScreenArgs
import unnamed.ViewModelContract
import unnamed.localizedString

class CheckoutFreedomCashbackInfoFragment : BaseComposeFragment(0) {

    /**
     * No view model is supplied, so the screen keeps no state beyond its arguments.
     */
    override val viewmodel: ViewModelContract? = null

    /**
     * The bundle is read lazily, on first use rather than at construction. requireArguments throws
     * if no bundle is set, and a missing or non-Args entry under the key ends in
     * IllegalStateException.
     */
    override val args: Args by lazy {
        val bundle = requireArguments()
        // Arguments are stored under the fragment's class name
        val name = this.javaClass.name
        // From API 33 the typed getParcelable overload is used, and older levels fall back to the
        // deprecated untyped one. Both yield a Parcelable that is cast to Args below.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(name, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(name)
        }
        (parcelable as? Args) ?: throw IllegalStateException("$this has null arguments")
    }

    @Composable
    override fun ComposeScreenContent() {
        CheckoutFreedomCashbackInfoContent()
    }

    @Composable
    fun CheckoutFreedomCashbackInfoContent() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(horizontal = 16.dp)
                .testTag("screen_freedom_cashback_info"),
        ) {
            // Full width with 24 of top padding.
            Text(
                text = args.cashbackTermsHeader,
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                textAlign = TextAlign.Center,
                style = AppTypography.title,
            )
            Text(
                text = args.cashbackTermsDescription,
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                style = AppTypography.body.copy(lineHeight = 16.sp),
            )
            // Bank clients get UnderstoodLabel and everyone else gets ThanksLabel. In both cases a
            // tap only dismisses the fragment.
            PrimaryButton(
                text = localizedString(if (args.isBankClient) RateTextKeys.UnderstoodLabel else RateTextKeys.ThanksLabel),
                modifier = Modifier.padding(vertical = 28.dp).fillMaxWidth(),
                onClick = { dismiss() },
            )
        }
    }

    /**
     * Parcelize generates the Parcelable code that the bundle lookup above relies on. A caller
     * must store an instance under this fragment's class name.
     */
    @Parcelize
    data class Args(
        val isBankClient: Boolean,
        val cashbackTermsHeader: String,
        val cashbackTermsDescription: String
    ) : ScreenArgs()
}
