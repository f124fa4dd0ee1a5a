package kz.zenleria.arbuzkz.order.payment.card.ui.paybox

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import java.util.Date
import kz.zenleria.arbuzkz.order.payment.card.ui.component.CancelConfirmationDialog
import kz.zenleria.arbuzkz.order.payment.card.ui.component.GenerateDescriptionTextEffect
import unnamed.BaseComposeDialogFragment
import androidx.compose.ui.text.AnnotatedString
import unnamed.ScreenArgs
import unnamed.ViewModelContract

/**
 * The deadline and callback come in through the constructor, so a recreated instance will not have
 * them and closes itself.
 */
class PayBoxTimerDialogFragment(
    private val paymentDeadline: Date = Date(),
    val onCancelClicked: () -> Unit = {},
) : BaseComposeDialogFragment(0) {

    /**
     * Args and viewmodel are unused: the deadline and callback come in through the constructor.
     */
    override val args: ScreenArgs? = null
    override val viewmodel: ViewModelContract? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One the system makes again (a rotation, a restored process) has lost its callbacks, so
        // it closes at once; the screen's close button shows it again with them.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    @Composable
    override fun ComposeScreenContent() {
        // Holds the description text and survives recomposition; the effect below replaces it.
        var orderCancelDescription by remember { mutableStateOf(AnnotatedString("")) }
        CancelConfirmationDialog(
            {
                onCancelClicked()
                dismiss()
            },
            ::dismiss,
            orderCancelDescription,
        )
        // Description text is regenerated from the payment deadline
        GenerateDescriptionTextEffect(paymentDeadline) { descriptionText ->
            orderCancelDescription = descriptionText
        }
    }
}
