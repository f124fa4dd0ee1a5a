package kz.zenleria.arbuzkz.order.payment.card.ui.paybox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import java.util.Date
import kz.zenleria.arbuzkz.order.payment.card.ui.component.CancelConfirmationDialog
import kz.zenleria.arbuzkz.order.payment.card.ui.component.GenerateDescriptionTextEffect
import unnamed.BaseComposeDialogFragment
import unnamed.ld

/**
 * The deadline and callback come in through the constructor, so a recreated instance will not have
 * them.
 */
class PayBoxTimerDialogFragment(
    private val paymentDeadline: Date,
    val onCancelClicked: () -> Unit,
) : BaseComposeDialogFragment<Nothing, Nothing>(0) {

    /**
     * Args and viewmodel are typed Nothing, so they can never be assigned.
     */
    override lateinit var args: Nothing
    override lateinit var viewmodel: Nothing

    @Composable
    override fun ComposeScreenContent() {
        // Holds the description text and survives recomposition; the effect below replaces it.
        var orderCancelDescription by remember { mutableStateOf(ld(6, "", null)) }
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
